package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.PendingMeeting from the response reader through PendingMeeting.invoke.
 */
public class PendingMeetingResponseMapper : m<ExhibitorQuery.PendingMeeting> {
  public override fun map(responseReader: o): ExhibitorQuery.PendingMeeting =
          ExhibitorQuery.PendingMeeting.invoke(responseReader)
}
