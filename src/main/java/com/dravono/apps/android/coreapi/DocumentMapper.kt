/*
 * ResponseFieldMapper producing ProgramQuery.Document, which map obtains by passing the
 * ResponseReader unchanged to ProgramQuery.Document.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocumentMapper : ResponseFieldMapper<ProgramQuery.Document> {
  override fun map(responseReader: ResponseReader): ProgramQuery.Document =
      ProgramQuery.Document.invoke(responseReader)
}
