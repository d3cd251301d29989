package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless reader for Upcoming, for places that take a function of ResponseReader.
 */
internal object DataUpcomingReader : Function1<ResponseReader, GeneralInfoQuery.Upcoming> {
  override fun invoke(reader: ResponseReader): GeneralInfoQuery.Upcoming = GeneralInfoQuery.Upcoming.invoke(reader)
}
