package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates entirely to AsCore_VimeoEmbeddedVideo.invoke; add no parsing logic here.
 */
class AsCoreVimeoEmbeddedVideoMapper : m<EventQuery.AsCore_VimeoEmbeddedVideo?> {
  public override fun map(responseReader: o): EventQuery.AsCore_VimeoEmbeddedVideo? = 
      EventQuery.AsCore_VimeoEmbeddedVideo.invoke(responseReader)
}
