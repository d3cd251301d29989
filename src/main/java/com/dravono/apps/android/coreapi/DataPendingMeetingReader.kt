package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Single-object reader that DataPendingMeetingsReader reuses for each list element.
 */
internal object DataPendingMeetingReader : k<ExhibitorQuery.PendingMeeting>(1),
    l<o, ExhibitorQuery.PendingMeeting> {
    override fun invoke(reader: o): ExhibitorQuery.PendingMeeting =
        ExhibitorQuery.PendingMeeting.invoke(reader)
}
