/*
 * Function object that hands a response reader to EventQuery.AsCore_YoutubeEmbeddedVideo.invoke
 * and returns its result, which is typed as nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object YoutubeEmbeddedVideoReader : Function1<ResponseReader, EventQuery.AsCore_YoutubeEmbeddedVideo?> {
  override fun `invoke`(reader: ResponseReader): EventQuery.AsCore_YoutubeEmbeddedVideo? =
      EventQuery.AsCore_YoutubeEmbeddedVideo.invoke(reader)
}
