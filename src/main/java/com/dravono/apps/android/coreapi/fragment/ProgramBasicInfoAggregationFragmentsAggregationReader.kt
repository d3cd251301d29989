package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

// Reads the shared Aggregation fragment, not ProgramBasicInfo.Aggregation.
internal object ProgramBasicInfoAggregationFragmentsAggregationReader :
    l<o,
        Aggregation> {
  /**
   * Returns a fresh instance per call; the object itself keeps no state.
   */
  override fun invoke(reader: o): Aggregation =
      Aggregation(reader)
}
