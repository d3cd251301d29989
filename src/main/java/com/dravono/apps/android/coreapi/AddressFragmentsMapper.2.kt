package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to Fragments.invoke so fragment parsing stays in one place.
 */
class AddressFragmentsMapper : m<EventQuery.Address.Fragments?> {
  public override fun map(responseReader: o): EventQuery.Address.Fragments? = 
      EventQuery.Address.Fragments.invoke(responseReader)
}
