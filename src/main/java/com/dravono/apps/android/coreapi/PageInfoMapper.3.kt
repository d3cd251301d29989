package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Returns GeneralInfoQuery.PageInfo, not the fragment type that shares the name.
 */
class PageInfoMapper : m<GeneralInfoQuery.PageInfo> {
  override fun map(responseReader: o): GeneralInfoQuery.PageInfo = GeneralInfoQuery.PageInfo.invoke(responseReader)
}
