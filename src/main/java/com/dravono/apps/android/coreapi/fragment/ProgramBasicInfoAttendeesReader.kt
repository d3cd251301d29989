package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Function-style twin of ProgramBasicInfoAttendeesMapper; both call one constructor.
 */
internal object ProgramBasicInfoAttendeesReader : l<o,
    ProgramBasicInfo.Attendees> {
  override fun invoke(reader: o): ProgramBasicInfo.Attendees =
      ProgramBasicInfo.Attendees(reader)
}
