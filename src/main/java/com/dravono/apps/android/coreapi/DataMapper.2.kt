package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the whole responseReader goes to EventQuery.Data.invoke without extra checks.
 */
class DataMapper : m {
  override fun map(responseReader: o): EventQuery.Data = EventQuery.Data.invoke(responseReader)
}
