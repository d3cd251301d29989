package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Per-element reader handed over by ProgramBasicInfoCategoriesReader for each entry.
 */
internal object ProgramBasicInfoCategoriesItemReader : l<o,
    ProgramBasicInfo.Category> {
  override fun invoke(reader: o): ProgramBasicInfo.Category =
      ProgramBasicInfo.Category(reader)
}
