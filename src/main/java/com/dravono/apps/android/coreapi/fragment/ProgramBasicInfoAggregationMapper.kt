package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all field parsing lives in the Aggregation reader constructor.
 */
class ProgramBasicInfoAggregationMapper : m<ProgramBasicInfo.Aggregation> {
  override fun map(responseReader: o): ProgramBasicInfo.Aggregation = ProgramBasicInfo.Aggregation(responseReader)
}
