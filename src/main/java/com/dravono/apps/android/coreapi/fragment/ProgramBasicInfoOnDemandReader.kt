/*
 * Builds a ProgramBasicInfo.OnDemand from the given reader through a stateless singleton function
 * usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoOnDemandReader : Function1<ResponseReader, ProgramBasicInfo.OnDemand>
    {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.OnDemand =
      ProgramBasicInfo.OnDemand(reader)
}
