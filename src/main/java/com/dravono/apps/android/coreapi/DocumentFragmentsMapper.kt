package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only Document.Fragments; the outer Document fields are read by DocumentMapper.
 */
class DocumentFragmentsMapper : m<ProgramQuery.Document.Fragments> {
  override fun map(responseReader: o): ProgramQuery.Document.Fragments =
      ProgramQuery.Document.Fragments.invoke(responseReader)
}
