package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class PageInfo1Mapper : m {
  /**
   * The declared result may be null; PageInfo1FragmentsMapper instead declares a non-null result.
   */
  override fun map(responseReader: o): ExhibitorQuery.PageInfo1? =
      ExhibitorQuery.PageInfo1.invoke(responseReader)
}
