package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.PageInfo
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class PageInfoMapper : m {
  /**
   * Same construction as CoreConnectionsPageInfoReader, but the result is typed Any.
   */
  public override fun map(responseReader: o): Any = PageInfo(responseReader)
}
