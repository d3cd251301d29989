/*
 * Apollo ResponseFieldMapper for ProgramBasicInfo.Aggregation.Fragments: map hands the reader
 * straight to the Fragments constructor and keeps no state between calls.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoAggregationFragmentsMapper : ResponseFieldMapper<ProgramBasicInfo.Aggregation.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.Aggregation.Fragments =
      ProgramBasicInfo.Aggregation.Fragments(responseReader)
}
