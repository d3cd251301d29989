package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to PageInfo2.Fragments.invoke and keeps no state between calls.
 */
class PageInfo2FragmentsMapper : m<GeneralInfoQuery.PageInfo2.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo2.Fragments = GeneralInfoQuery.PageInfo2.Fragments.invoke(responseReader)
}
