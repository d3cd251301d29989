package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Stateless singleton; each call constructs a new LiveStream from the reader.
 */
internal object ProgramBasicInfoLiveStreamReader : l<o,
    ProgramBasicInfo.LiveStream> {
  override fun invoke(reader: o): ProgramBasicInfo.LiveStream =
      ProgramBasicInfo.LiveStream(reader)
}
