package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Mapping logic lives in EventQuery.Address.invoke; this class only adapts it to m.
 */
class AddressMapper : m<EventQuery.Address?> {
  public override fun map(responseReader: o): EventQuery.Address? = 
      EventQuery.Address.invoke(responseReader)
}
