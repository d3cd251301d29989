package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Stateless singleton; each call constructs a new LiveStream from the reader.
 */
internal object ProgramBasicInfoLiveStreamReader : l<o,
    ProgramBasicInfo.LiveStream> {
  override fun invoke(reader: o): ProgramBasicInfo.LiveStream =
      ProgramBasicInfo.LiveStream(reader)
}
