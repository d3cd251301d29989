package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class PageInfoMapper : m {
  /**
   * The declared result may be null; the fragments mapper instead declares a non-null result.
   */
  override fun map(responseReader: o): ExhibitorQuery.PageInfo? =
      ExhibitorQuery.PageInfo.invoke(responseReader)
}
