package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class Node2Mapper : m {
  /**
   * The declared result may be null; Node2FragmentsMapper instead declares a non-null result.
   */
  override fun map(responseReader: o): ExhibitorQuery.Node2? =
      ExhibitorQuery.Node2.invoke(responseReader)
}
