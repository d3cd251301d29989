package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Usable as an (o) -> EmbeddedVideo value when reading a banner.
 */
internal object BannerEmbeddedVideoReader : (o) -> EventQuery.EmbeddedVideo {
  public override fun invoke(reader: o): EventQuery.EmbeddedVideo = EventQuery.EmbeddedVideo.invoke(reader)
}
