package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to PageInfo.Fragments.invoke and keeps no state between calls.
 */
class PageInfoFragmentsMapper : m<GeneralInfoQuery.PageInfo.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo.Fragments = GeneralInfoQuery.PageInfo.Fragments.invoke(responseReader)
}
