package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Nullable result, so a null from invoke reaches the caller unchanged.
 */
internal object VimeoEmbeddedVideoReader : Function1<o, EventQuery.AsCore_VimeoEmbeddedVideo?> {
  override fun `invoke`(reader: o): EventQuery.AsCore_VimeoEmbeddedVideo? =
      EventQuery.AsCore_VimeoEmbeddedVideo.invoke(reader)
}
