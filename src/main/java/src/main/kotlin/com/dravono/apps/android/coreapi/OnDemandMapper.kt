package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class OnDemandMapper : m {
  /**
   * The declared result may be null, so callers must handle a missing OnDemand.
   */
  override fun map(responseReader: o): ExhibitorQuery.OnDemand? =
      ExhibitorQuery.OnDemand.invoke(responseReader)
}
