package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

// Reads each list element as a nested Category object.
internal object ProgramBasicInfoCategoriesReader : l<o.b,
    ProgramBasicInfo.Category> {
  /**
   * Item reader must keep returning Category, or this delegation stops compiling.
   */
  override fun invoke(reader: o.b): ProgramBasicInfo.Category =
      reader.d(ProgramBasicInfoCategoriesItemReader)
}
