package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.ok.k

internal object DataOpenMeetingsWriter : k<x>(2),
    net.pelvevik.androidcolocator.nk.p<List<ExhibitorQuery.OpenMeeting>?, p.b, x> {
    override fun invoke(listItems: List<ExhibitorQuery.OpenMeeting>?, listItemWriter: p.b): x {
        // A null list writes nothing; each meeting is written through its own marshaller, in list
        // order.
        listItems?.forEach { listItem -> listItemWriter.c(listItem.marshaller()) }
        return x.a
    }
}
