package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of Node2.
 */
class Node2FragmentsMapper : m {
  /**
   * The declared result is non-null, unlike Node2Mapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node2.Fragments =
      ExhibitorQuery.Node2.Fragments.invoke(responseReader)
}
