package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Entry mapper for the whole fragment; nested parts have their own readers.
 */
class ProgramBasicInfoMapper : m<ProgramBasicInfo> {
  override fun map(responseReader: o): ProgramBasicInfo = ProgramBasicInfo(responseReader)
}
