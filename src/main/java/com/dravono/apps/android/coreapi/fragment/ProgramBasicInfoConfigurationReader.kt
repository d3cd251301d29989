package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Function-style twin of ProgramBasicInfoConfigurationMapper; same constructor, same result.
 */
internal object ProgramBasicInfoConfigurationReader : l<o,
    ProgramBasicInfo.Configuration> {
  override fun invoke(reader: o): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(reader)
}
