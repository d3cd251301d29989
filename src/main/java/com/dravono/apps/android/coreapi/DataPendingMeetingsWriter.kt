package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.ok.k

internal object DataPendingMeetingsWriter : k<x>(2),
    net.pelvevik.androidcolocator.nk.p<List<ExhibitorQuery.PendingMeeting>?, p.b, x> {
    override fun invoke(listItems: List<ExhibitorQuery.PendingMeeting>?, listItemWriter: p.b): x {
        // A null list emits no items; each pending meeting is written by its own marshaller,
        // preserving order.
        listItems?.forEach { listItem -> listItemWriter.c(listItem.marshaller()) }
        return x.a
    }
}
