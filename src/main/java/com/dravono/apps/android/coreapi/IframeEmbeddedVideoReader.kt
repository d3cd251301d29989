package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Nullable result, so a null from invoke reaches the caller unchanged.
 */
internal object IframeEmbeddedVideoReader : Function1<o, EventQuery.AsCore_IframeEmbeddedVideo?> {
  override fun `invoke`(reader: o): EventQuery.AsCore_IframeEmbeddedVideo? =
      EventQuery.AsCore_IframeEmbeddedVideo.invoke(reader)
}
