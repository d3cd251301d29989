package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Field parsing lives entirely in the Configuration constructor, not here.
 */
class ProgramBasicInfoConfigurationMapper : m<ProgramBasicInfo.Configuration> {
  override fun map(responseReader: o): ProgramBasicInfo.Configuration =
      ProgramBasicInfo.Configuration(responseReader)
}
