package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to Configuration.invoke; this wrapper holds no state between calls.
 */
class ConfigurationMapper : m<EventQuery.Configuration?> {
  public override fun map(responseReader: o): EventQuery.Configuration? = 
      EventQuery.Configuration.invoke(responseReader)
}
