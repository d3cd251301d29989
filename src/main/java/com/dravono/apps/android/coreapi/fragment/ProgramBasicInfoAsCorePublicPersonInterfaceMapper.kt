package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates wholly to the AsCore_PublicPersonInterface constructor that takes the reader.
 */
class ProgramBasicInfoAsCorePublicPersonInterfaceMapper : m<ProgramBasicInfo.AsCore_PublicPersonInterface> {
  override fun map(responseReader: o): ProgramBasicInfo.AsCore_PublicPersonInterface =
      ProgramBasicInfo.AsCore_PublicPersonInterface(responseReader)
}
