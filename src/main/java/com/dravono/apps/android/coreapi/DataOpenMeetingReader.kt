package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Single-object reader that DataOpenMeetingsReader reuses for each list element.
 */
internal object DataOpenMeetingReader : k<ExhibitorQuery.OpenMeeting>(1), l<o, ExhibitorQuery.OpenMeeting> {
    override fun invoke(reader: o): ExhibitorQuery.OpenMeeting = ExhibitorQuery.OpenMeeting.invoke(reader)
}
