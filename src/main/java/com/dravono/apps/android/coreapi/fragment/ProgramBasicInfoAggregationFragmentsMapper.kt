package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parsing is left entirely to the Fragments constructor that takes the reader.
 */
class ProgramBasicInfoAggregationFragmentsMapper : m<ProgramBasicInfo.Aggregation.Fragments> {
  override fun map(responseReader: o): ProgramBasicInfo.Aggregation.Fragments =
      ProgramBasicInfo.Aggregation.Fragments(responseReader)
}
