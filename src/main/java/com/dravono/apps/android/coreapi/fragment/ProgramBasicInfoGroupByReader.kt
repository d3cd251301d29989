package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Builds one GroupBy per call; the object keeps no state between calls.
 */
internal object ProgramBasicInfoGroupByReader : l<o, ProgramBasicInfo.GroupBy> {
  override fun invoke(reader: o): ProgramBasicInfo.GroupBy =
      ProgramBasicInfo.GroupBy(reader)
}
