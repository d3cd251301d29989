package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Parsing for OnDemand sits in its constructor; this only forwards the reader.
 */
internal object ProgramBasicInfoOnDemandReader : l<ResponseReader, ProgramBasicInfo.OnDemand>
    {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.OnDemand =
      ProgramBasicInfo.OnDemand(reader)
}
