/*
 * Implements ResponseFieldMapper by passing the response reader straight to
 * EventQuery.Sponsor.Fragments.invoke and returning the Fragments value it builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SponsorFragmentsMapper : ResponseFieldMapper<EventQuery.Sponsor.Fragments> {
  override fun map(responseReader: ResponseReader): EventQuery.Sponsor.Fragments =
      EventQuery.Sponsor.Fragments.invoke(responseReader)
}
