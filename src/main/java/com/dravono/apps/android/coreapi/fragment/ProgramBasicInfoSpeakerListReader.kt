package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

// Reads each list element as a nested SpeakerList object.
internal object ProgramBasicInfoSpeakerListReader : l<o.b,
    ProgramBasicInfo.SpeakerList> {
  /**
   * Item reader must keep returning SpeakerList, or this delegation stops compiling.
   */
  override fun invoke(reader: o.b): ProgramBasicInfo.SpeakerList =
      reader.d(ProgramBasicInfoSpeakerListItemReader)
}
