/*
 * Function object that hands a response reader to EventQuery.AsCore_IframeEmbeddedVideo.invoke and
 * returns its result, which is typed as nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object IframeEmbeddedVideoReader : Function1<ResponseReader, EventQuery.AsCore_IframeEmbeddedVideo?> {
  override fun `invoke`(reader: ResponseReader): EventQuery.AsCore_IframeEmbeddedVideo? =
      EventQuery.AsCore_IframeEmbeddedVideo.invoke(reader)
}
