/*
 * Function object that hands a response reader to EventQuery.AsCore_VimeoEmbeddedVideo.invoke and
 * returns its result, typed as nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object VimeoEmbeddedVideoReader : Function1<ResponseReader, EventQuery.AsCore_VimeoEmbeddedVideo?> {
  override fun `invoke`(reader: ResponseReader): EventQuery.AsCore_VimeoEmbeddedVideo? =
      EventQuery.AsCore_VimeoEmbeddedVideo.invoke(reader)
}
