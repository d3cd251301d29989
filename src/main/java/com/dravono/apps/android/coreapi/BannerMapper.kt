package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * The m adapter for Banner; behaviour changes belong in Banner.invoke, not here.
 */
class BannerMapper : m<EventQuery.Banner?> {
  public override fun map(responseReader: o): EventQuery.Banner? = EventQuery.Banner.invoke(responseReader)
}
