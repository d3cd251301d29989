package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to Node2.invoke with the given reader and keeps no state between calls.
 */
class Node2Mapper : m<GeneralInfoQuery.Node2> {
  override fun map(responseReader: o): GeneralInfoQuery.Node2 = GeneralInfoQuery.Node2.invoke(responseReader)
}
