/*
 * Implements ResponseFieldMapper for EventQuery.Sponsor by forwarding the response reader to
 * EventQuery.Sponsor.invoke and returning its result unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SponsorMapper : ResponseFieldMapper<EventQuery.Sponsor> {
  override fun map(responseReader: ResponseReader): EventQuery.Sponsor = EventQuery.Sponsor.invoke(responseReader)
}
