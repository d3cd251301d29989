package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

// Reads each list element as a nested ExhibitorList object.
internal object ProgramBasicInfoExhibitorListReader : l<o.b,
    ProgramBasicInfo.ExhibitorList> {
  /**
   * Item reader must keep returning ExhibitorList, or this delegation stops compiling.
   */
  override fun invoke(reader: o.b): ProgramBasicInfo.ExhibitorList =
      reader.d(ProgramBasicInfoExhibitorListItemReader)
}
