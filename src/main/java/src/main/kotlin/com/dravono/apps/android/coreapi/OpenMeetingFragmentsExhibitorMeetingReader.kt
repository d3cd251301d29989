package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless singleton that passes the reader unchanged to ExhibitorMeeting.invoke.
 */
internal object OpenMeetingFragmentsExhibitorMeetingReader : (o) -> ExhibitorMeeting {
  override operator fun invoke(reader: o): ExhibitorMeeting =
      ExhibitorMeeting.invoke(
    reader = reader
  )
}
