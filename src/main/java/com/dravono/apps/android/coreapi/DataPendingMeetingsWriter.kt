package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Unit as x
import kotlin.jvm.internal.Lambda as k

internal object DataPendingMeetingsWriter : k<x>(2),
    kotlin.Function2<List<ExhibitorQuery.PendingMeeting>?, ResponseWriter.ListItemWriter, x> {
    override fun invoke(listItems: List<ExhibitorQuery.PendingMeeting>?, listItemWriter: ResponseWriter.ListItemWriter): x {
        // A null list emits no items; each pending meeting is written by its own marshaller,
        // preserving order.
        listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
        return x
    }
}
