package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; the whole responseReader goes to EventQuery.Sponsor.invoke unchanged.
 */
class SponsorMapper : m<EventQuery.Sponsor> {
  override fun map(responseReader: o): EventQuery.Sponsor = EventQuery.Sponsor.invoke(responseReader)
}
