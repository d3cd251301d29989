package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all field parsing lives in the Aggregation reader constructor.
 */
class ProgramBasicInfoAggregationMapper : m<ProgramBasicInfo.Aggregation> {
  override fun map(responseReader: o): ProgramBasicInfo.Aggregation = ProgramBasicInfo.Aggregation(responseReader)
}
