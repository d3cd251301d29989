package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the whole responseReader goes to EventQuery.EmbeddedVideo.invoke unchanged.
 */
class EmbeddedVideoMapper : m {
  override fun map(responseReader: o): EventQuery.EmbeddedVideo = EventQuery.EmbeddedVideo.invoke(responseReader)
}
