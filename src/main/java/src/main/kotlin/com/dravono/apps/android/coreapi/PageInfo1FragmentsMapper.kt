package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of PageInfo1.
 */
class PageInfo1FragmentsMapper : m {
  /**
   * The declared result is non-null, unlike PageInfo1Mapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.PageInfo1.Fragments =
      ExhibitorQuery.PageInfo1.Fragments.invoke(responseReader)
}
