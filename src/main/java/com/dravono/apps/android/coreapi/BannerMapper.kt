package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The ResponseFieldMapper adapter for Banner; behaviour changes belong in Banner.invoke, not here.
 */
class BannerMapper : ResponseFieldMapper<EventQuery.Banner?> {
  public override fun map(responseReader: ResponseReader): EventQuery.Banner? = EventQuery.Banner.invoke(responseReader)
}
