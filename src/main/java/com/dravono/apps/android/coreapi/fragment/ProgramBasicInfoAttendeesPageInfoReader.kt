package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Name says Attendees, but it builds ProgramBasicInfo.PageInfo from the reader.
 */
internal object ProgramBasicInfoAttendeesPageInfoReader : l<o,
    ProgramBasicInfo.PageInfo> {
  override fun invoke(reader: o): ProgramBasicInfo.PageInfo =
      ProgramBasicInfo.PageInfo(reader)
}
