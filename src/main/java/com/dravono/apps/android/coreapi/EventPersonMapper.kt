package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; the whole responseReader goes to EventQuery.EventPerson.invoke unchanged.
 */
class EventPersonMapper : m {
  override fun map(responseReader: o): EventQuery.EventPerson = EventQuery.EventPerson.invoke(responseReader)
}
