package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Function-style twin of ProgramBasicInfoAggregationMapper; both build the same type.
 */
internal object ProgramBasicInfoAggregationReader : l<o,
    ProgramBasicInfo.Aggregation> {
  override fun invoke(reader: o): ProgramBasicInfo.Aggregation =
      ProgramBasicInfo.Aggregation(reader)
}
