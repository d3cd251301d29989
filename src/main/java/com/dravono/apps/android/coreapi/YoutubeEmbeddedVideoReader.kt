package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Nullable result, so a null from invoke reaches the caller unchanged.
 */
internal object YoutubeEmbeddedVideoReader : Function1<o, EventQuery.AsCore_YoutubeEmbeddedVideo?> {
  override fun `invoke`(reader: o): EventQuery.AsCore_YoutubeEmbeddedVideo? =
      EventQuery.AsCore_YoutubeEmbeddedVideo.invoke(reader)
}
