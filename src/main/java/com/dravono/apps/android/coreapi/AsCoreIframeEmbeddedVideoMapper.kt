package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Thin ResponseFieldMapper adapter; iframe video field parsing stays inside its invoke.
 */
class AsCoreIframeEmbeddedVideoMapper : ResponseFieldMapper<EventQuery.AsCore_IframeEmbeddedVideo?> {
  public override fun map(responseReader: ResponseReader): EventQuery.AsCore_IframeEmbeddedVideo? = 
      EventQuery.AsCore_IframeEmbeddedVideo.invoke(responseReader)
}
