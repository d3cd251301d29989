package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Forwards the reader unchanged to the PreRecorded constructor, which does parsing.
 */
internal object ProgramBasicInfoPreRecordedReader : l<o,
    ProgramBasicInfo.PreRecorded> {
  override fun invoke(reader: o): ProgramBasicInfo.PreRecorded =
      ProgramBasicInfo.PreRecorded(reader)
}
