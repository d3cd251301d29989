package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Per-element reader handed over by ProgramBasicInfoSpeakerListReader for each entry.
 */
internal object ProgramBasicInfoSpeakerListItemReader : l<o,
    ProgramBasicInfo.SpeakerList> {
  override fun invoke(reader: o): ProgramBasicInfo.SpeakerList =
      ProgramBasicInfo.SpeakerList(reader)
}
