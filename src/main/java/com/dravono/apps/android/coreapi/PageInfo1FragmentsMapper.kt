package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to PageInfo1.Fragments.invoke and holds no reading logic of its own.
 */
class PageInfo1FragmentsMapper : m<GeneralInfoQuery.PageInfo1.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo1.Fragments = GeneralInfoQuery.PageInfo1.Fragments.invoke(responseReader)
}
