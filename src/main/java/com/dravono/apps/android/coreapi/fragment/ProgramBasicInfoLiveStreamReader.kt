package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Stateless singleton; each call constructs a new LiveStream from the reader.
 */
internal object ProgramBasicInfoLiveStreamReader : l<ResponseReader,
    ProgramBasicInfo.LiveStream> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.LiveStream =
      ProgramBasicInfo.LiveStream(reader)
}
