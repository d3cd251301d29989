package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Parsing for OnDemand sits in its constructor; this only forwards the reader.
 */
internal object ProgramBasicInfoOnDemandReader : l<o, ProgramBasicInfo.OnDemand>
    {
  override fun invoke(reader: o): ProgramBasicInfo.OnDemand =
      ProgramBasicInfo.OnDemand(reader)
}
