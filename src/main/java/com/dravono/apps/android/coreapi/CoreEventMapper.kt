package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Nullable result matches m; all Core_event parsing is in its invoke.
 */
class CoreEventMapper : m<EventQuery.Core_event?> {
  public override fun map(responseReader: o): EventQuery.Core_event? = 
      EventQuery.Core_event.invoke(responseReader)
}
