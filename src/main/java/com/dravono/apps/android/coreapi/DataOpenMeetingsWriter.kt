/*
 * Writes an open meeting list through Apollo's ResponseWriter, turning each meeting into one
 * object item by way of its own marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object DataOpenMeetingsWriter : Lambda<Unit>(2),
    kotlin.Function2<List<ExhibitorQuery.OpenMeeting>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(listItems: List<ExhibitorQuery.OpenMeeting>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes no items, an empty one likewise; items go out in list order.
        listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
        return Unit
    }
}
