package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how Event is parsed is decided entirely by ProgramQuery.Event.invoke.
 */
class EventMapper : m<ProgramQuery.Event> {
  override fun map(responseReader: o): ProgramQuery.Event =
      ProgramQuery.Event.invoke(responseReader)
}
