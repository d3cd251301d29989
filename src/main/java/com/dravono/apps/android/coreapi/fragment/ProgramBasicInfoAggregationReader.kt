/*
 * Exposes the ProgramBasicInfo.Aggregation constructor as a stateless singleton function for call
 * sites that take a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoAggregationReader : Function1<ResponseReader,
    ProgramBasicInfo.Aggregation> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Aggregation =
      ProgramBasicInfo.Aggregation(reader)
}
