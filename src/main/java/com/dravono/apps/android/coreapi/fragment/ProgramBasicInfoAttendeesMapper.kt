package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless, so one instance can serve any number of responses.
 */
class ProgramBasicInfoAttendeesMapper : m<ProgramBasicInfo.Attendees> {
  override fun map(responseReader: o): ProgramBasicInfo.Attendees = ProgramBasicInfo.Attendees(responseReader)
}
