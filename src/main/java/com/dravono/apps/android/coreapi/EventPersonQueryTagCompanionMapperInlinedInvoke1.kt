package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQueryTagCompanionMapperInlinedInvoke1 : m<EventPersonQuery.Tag> {
  /**
   * Delegates to Tag's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.Tag = EventPersonQuery.Tag.invoke(responseReader)
}
