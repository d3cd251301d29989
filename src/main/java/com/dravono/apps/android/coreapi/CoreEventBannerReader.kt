package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless function object reading an event's banner through Banner.invoke.
 */
internal object CoreEventBannerReader : (o) -> EventQuery.Banner {
  public override fun invoke(reader: o): EventQuery.Banner = EventQuery.Banner.invoke(reader)
}
