package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of Node1.
 */
class Node1FragmentsMapper : m {
  /**
   * The declared result is non-null, unlike Node1Mapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node1.Fragments =
      ExhibitorQuery.Node1.Fragments.invoke(responseReader)
}
