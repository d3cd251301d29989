package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to PageInfo2.invoke with the given reader and keeps no state between calls.
 */
class PageInfo2Mapper : m<GeneralInfoQuery.PageInfo2> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo2 = GeneralInfoQuery.PageInfo2.invoke(responseReader)
}
