package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the Fragments holder nested in PendingMeeting; parsing stays in Fragments.invoke.
 */
public class PendingMeetingFragmentsResponseMapper : m<ExhibitorQuery.PendingMeeting.Fragments> {
  public override fun map(responseReader: o): ExhibitorQuery.PendingMeeting.Fragments =
          ExhibitorQuery.PendingMeeting.Fragments.invoke(responseReader)
}
