package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class OpenMeetingMapper : m {
  /**
   * The declared result may be null, so callers must handle a missing OpenMeeting.
   */
  override fun map(responseReader: o): ExhibitorQuery.OpenMeeting? =
      ExhibitorQuery.OpenMeeting.invoke(responseReader)
}
