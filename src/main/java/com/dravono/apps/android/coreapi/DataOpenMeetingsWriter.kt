package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Unit as x
import kotlin.jvm.internal.Lambda as k

internal object DataOpenMeetingsWriter : k<x>(2),
    kotlin.Function2<List<ExhibitorQuery.OpenMeeting>?, ResponseWriter.ListItemWriter, x> {
    override fun invoke(listItems: List<ExhibitorQuery.OpenMeeting>?, listItemWriter: ResponseWriter.ListItemWriter): x {
        // A null list writes nothing; each meeting is written through its own marshaller, in list
        // order.
        listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
        return x
    }
}
