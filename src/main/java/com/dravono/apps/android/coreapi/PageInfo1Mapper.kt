package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * PastPageInfoReader builds PageInfo1 through this same call.
 */
class PageInfo1Mapper : m<GeneralInfoQuery.PageInfo1> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo1 = GeneralInfoQuery.PageInfo1.invoke(responseReader)
}
