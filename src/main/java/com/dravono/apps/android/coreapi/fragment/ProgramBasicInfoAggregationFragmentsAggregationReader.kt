/*
 * Wraps the Aggregation constructor in a stateless singleton function that builds one Aggregation
 * from the given reader on each call.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the shared Aggregation fragment, not ProgramBasicInfo.Aggregation.
internal object ProgramBasicInfoAggregationFragmentsAggregationReader :
    Function1<ResponseReader,
        Aggregation> {
  override fun invoke(reader: ResponseReader): Aggregation =
      Aggregation(reader)
}
