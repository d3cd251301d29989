package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of PageInfo.
 */
class PageInfoFragmentsMapper : m {
  /**
   * The declared result is non-null, unlike PageInfoMapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.PageInfo.Fragments =
      ExhibitorQuery.PageInfo.Fragments.invoke(responseReader)
}
