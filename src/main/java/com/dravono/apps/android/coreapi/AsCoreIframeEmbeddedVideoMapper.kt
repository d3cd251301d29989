package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Thin m adapter; iframe video field parsing stays inside its invoke.
 */
class AsCoreIframeEmbeddedVideoMapper : m<EventQuery.AsCore_IframeEmbeddedVideo?> {
  public override fun map(responseReader: o): EventQuery.AsCore_IframeEmbeddedVideo? = 
      EventQuery.AsCore_IframeEmbeddedVideo.invoke(responseReader)
}
