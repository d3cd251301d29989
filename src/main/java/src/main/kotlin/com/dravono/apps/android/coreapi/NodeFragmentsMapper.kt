package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of Node.
 */
class NodeFragmentsMapper : m {
  /**
   * The declared result is non-null, so callers need no null check, unlike NodeMapper.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node.Fragments =
      ExhibitorQuery.Node.Fragments.invoke(responseReader)
}
