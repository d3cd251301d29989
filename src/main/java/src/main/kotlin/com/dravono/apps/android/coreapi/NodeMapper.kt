package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class NodeMapper : m {
  /**
   * The declared result may be null, unlike the non-null result of NodeFragmentsMapper.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node? =
      ExhibitorQuery.Node.invoke(responseReader)
}
