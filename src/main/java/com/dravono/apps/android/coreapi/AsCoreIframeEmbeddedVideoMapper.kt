package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Thin m adapter; iframe video field parsing stays inside its invoke.
 */
class AsCoreIframeEmbeddedVideoMapper : m<EventQuery.AsCore_IframeEmbeddedVideo?> {
  public override fun map(responseReader: o): EventQuery.AsCore_IframeEmbeddedVideo? = 
      EventQuery.AsCore_IframeEmbeddedVideo.invoke(responseReader)
}
