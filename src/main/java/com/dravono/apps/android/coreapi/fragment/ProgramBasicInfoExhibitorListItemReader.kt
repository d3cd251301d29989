package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Per-element reader handed over by ProgramBasicInfoExhibitorListReader for each entry.
 */
internal object ProgramBasicInfoExhibitorListItemReader : l<o,
    ProgramBasicInfo.ExhibitorList> {
  override fun invoke(reader: o): ProgramBasicInfo.ExhibitorList =
      ProgramBasicInfo.ExhibitorList(reader)
}
