package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one open meeting object from a list item.
internal object DataOpenMeetingsReader : k<ExhibitorQuery.OpenMeeting>(1), l<o.b, ExhibitorQuery.OpenMeeting> {
    /**
     * Reuses DataOpenMeetingReader so listed and single open meetings parse the same way.
     */
    override fun invoke(reader: o.b): ExhibitorQuery.OpenMeeting = reader.d(DataOpenMeetingReader)
}
