/*
 * Lets callers that expect a ResponseFieldMapper build an EventQuery.SponsorsByCategory from a
 * response reader, by delegating straight to EventQuery.SponsorsByCategory.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same target as SponsorsByCategoryItemReader, but exposed through ResponseFieldMapper's map.
 */
class SponsorsByCategoryMapper : ResponseFieldMapper<EventQuery.SponsorsByCategory> {
  override fun map(responseReader: ResponseReader): EventQuery.SponsorsByCategory =
      EventQuery.SponsorsByCategory.invoke(responseReader)
}
