package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Contents parsing, including its views list, happens in Contents.invoke.
 */
class ContentsMapper : m<EventQuery.Contents?> {
  public override fun map(responseReader: o): EventQuery.Contents? = 
      EventQuery.Contents.invoke(responseReader)
}
