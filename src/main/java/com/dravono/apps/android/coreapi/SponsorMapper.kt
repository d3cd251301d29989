package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the whole responseReader goes to EventQuery.Sponsor.invoke unchanged.
 */
class SponsorMapper : m {
  override fun map(responseReader: o): EventQuery.Sponsor = EventQuery.Sponsor.invoke(responseReader)
}
