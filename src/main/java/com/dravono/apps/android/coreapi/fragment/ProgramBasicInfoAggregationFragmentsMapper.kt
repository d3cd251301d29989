package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Parsing is left entirely to the Fragments constructor that takes the reader.
 */
class ProgramBasicInfoAggregationFragmentsMapper : m<ProgramBasicInfo.Aggregation.Fragments> {
  override fun map(responseReader: o): ProgramBasicInfo.Aggregation.Fragments =
      ProgramBasicInfo.Aggregation.Fragments(responseReader)
}
