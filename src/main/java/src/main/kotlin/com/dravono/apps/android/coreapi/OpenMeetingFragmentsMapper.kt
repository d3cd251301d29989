package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps a response to the fragments of OpenMeeting.
 */
class OpenMeetingFragmentsMapper : m {
  /**
   * The declared result is non-null, unlike OpenMeetingMapper, whose result may be null.
   */
  override fun map(responseReader: o): ExhibitorQuery.OpenMeeting.Fragments =
      ExhibitorQuery.OpenMeeting.Fragments.invoke(responseReader)
}
