package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless reader for Upcoming, for places that take a function of o.
 */
internal object DataUpcomingReader : Function1<o, GeneralInfoQuery.Upcoming> {
  override fun invoke(reader: o): GeneralInfoQuery.Upcoming = GeneralInfoQuery.Upcoming.invoke(reader)
}
