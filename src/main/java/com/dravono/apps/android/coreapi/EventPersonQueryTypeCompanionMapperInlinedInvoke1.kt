package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQueryTypeCompanionMapperInlinedInvoke1 : m<EventPersonQuery.Type> {
  /**
   * Delegates to Type's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.Type = EventPersonQuery.Type.invoke(responseReader)
}
