package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class Node1Mapper : m {
  /**
   * The declared result may be null; Node1FragmentsMapper instead declares a non-null result.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node1? =
      ExhibitorQuery.Node1.invoke(responseReader)
}
