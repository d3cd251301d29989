package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Usable as a (ResponseReader) -> EmbeddedVideo value when reading a banner.
 */
internal object BannerEmbeddedVideoReader : (ResponseReader) -> EventQuery.EmbeddedVideo {
  public override fun invoke(reader: ResponseReader): EventQuery.EmbeddedVideo = EventQuery.EmbeddedVideo.invoke(reader)
}
