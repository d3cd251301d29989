package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one pending meeting object from a list item.
internal object DataPendingMeetingsReader : k<ExhibitorQuery.PendingMeeting>(1),
    l<o.b, ExhibitorQuery.PendingMeeting> {
    /**
     * Reuses DataPendingMeetingReader so listed and single pending meetings parse identically.
     */
    override fun invoke(reader: o.b): ExhibitorQuery.PendingMeeting = reader.d(DataPendingMeetingReader)
}
