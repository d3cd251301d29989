package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Returns ProgramBasicInfo.Event1; the numeric suffix is part of the type name.
 */
internal object ProgramBasicInfoEventReader : l<o, ProgramBasicInfo.Event1> {
  override fun invoke(reader: o): ProgramBasicInfo.Event1 =
      ProgramBasicInfo.Event1(reader)
}
