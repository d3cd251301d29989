package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps to ProgramQuery.Document, which is distinct from the fragment Document type.
 */
class DocumentMapper : m<ProgramQuery.Document> {
  override fun map(responseReader: o): ProgramQuery.Document =
      ProgramQuery.Document.invoke(responseReader)
}
