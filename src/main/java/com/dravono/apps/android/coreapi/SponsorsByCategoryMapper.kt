package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same target as SponsorsByCategoryItemReader, but exposed through m's map.
 */
class SponsorsByCategoryMapper : m<EventQuery.SponsorsByCategory> {
  override fun map(responseReader: o): EventQuery.SponsorsByCategory =
      EventQuery.SponsorsByCategory.invoke(responseReader)
}
