package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the ExhibitorMeeting fragment; parsing is left to ExhibitorMeeting.invoke.
 */
internal object PendingMeetingFragmentsExhibitorMeetingReader :
    l<o, ExhibitorMeeting> {
  override fun invoke(reader: o): ExhibitorMeeting = ExhibitorMeeting.invoke(reader)
}
