package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the whole responseReader goes to EventQuery.Exhibitor.invoke unchanged.
 */
class ExhibitorMapper : m {
  override fun map(responseReader: o): EventQuery.Exhibitor = EventQuery.Exhibitor.invoke(responseReader)
}
