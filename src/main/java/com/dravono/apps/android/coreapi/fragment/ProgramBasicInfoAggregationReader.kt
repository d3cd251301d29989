package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Function-style twin of ProgramBasicInfoAggregationMapper; both build the same type.
 */
internal object ProgramBasicInfoAggregationReader : l<o,
    ProgramBasicInfo.Aggregation> {
  override fun invoke(reader: o): ProgramBasicInfo.Aggregation =
      ProgramBasicInfo.Aggregation(reader)
}
