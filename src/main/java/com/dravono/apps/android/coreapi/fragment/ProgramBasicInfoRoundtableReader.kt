package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Passes the reader straight to the Roundtable constructor; nothing is read here.
 */
internal object ProgramBasicInfoRoundtableReader : l<o,
    ProgramBasicInfo.Roundtable> {
  override fun invoke(reader: o): ProgramBasicInfo.Roundtable =
      ProgramBasicInfo.Roundtable(reader)
}
