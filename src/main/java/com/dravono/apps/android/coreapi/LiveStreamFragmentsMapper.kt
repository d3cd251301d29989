/*
 * ResponseFieldMapper for the Fragments type nested in ProgramQuery.LiveStream; map forwards the
 * reader to Fragments.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveStreamFragmentsMapper : ResponseFieldMapper<ProgramQuery.LiveStream.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramQuery.LiveStream.Fragments =
      ProgramQuery.LiveStream.Fragments.invoke(responseReader)
}
