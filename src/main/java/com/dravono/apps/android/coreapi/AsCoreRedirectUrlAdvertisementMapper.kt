package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Result is nullable per m's type argument; the body only delegates.
 */
class AsCoreRedirectUrlAdvertisementMapper : m<EventQuery.AsCore_RedirectUrlAdvertisement?> {
  public override fun map(responseReader: o): EventQuery.AsCore_RedirectUrlAdvertisement? = 
      EventQuery.AsCore_RedirectUrlAdvertisement.invoke(responseReader)
}
