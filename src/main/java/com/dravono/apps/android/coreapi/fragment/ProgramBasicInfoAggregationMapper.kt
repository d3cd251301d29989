/*
 * Maps a response object into ProgramBasicInfo.Aggregation by handing the reader to its
 * constructor, keeping no state between calls of map.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProgramBasicInfoAggregationMapper : ResponseFieldMapper<ProgramBasicInfo.Aggregation> {
  override fun map(responseReader: ResponseReader): ProgramBasicInfo.Aggregation = ProgramBasicInfo.Aggregation(responseReader)
}
