/*
 * ResponseFieldMapper for the Fragments type nested in ProgramQuery.Document; map hands the reader
 * to Fragments.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocumentFragmentsMapper : ResponseFieldMapper<ProgramQuery.Document.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramQuery.Document.Fragments =
      ProgramQuery.Document.Fragments.invoke(responseReader)
}
