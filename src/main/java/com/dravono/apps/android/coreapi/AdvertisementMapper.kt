package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Nullable result matches m's type argument; all parsing happens in Advertisement.invoke.
 */
class AdvertisementMapper : m<EventQuery.Advertisement?> {
  public override fun map(responseReader: o): EventQuery.Advertisement? = 
      EventQuery.Advertisement.invoke(responseReader)
}
