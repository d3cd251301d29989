/*
 * Writes a list of possibly null Node values into a response list writer, one item per element in
 * list order; a null list writes nothing.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object UpcomingNodesWriter : Lambda<Unit>(2),
    Function2<List<GeneralInfoQuery.Node?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GeneralInfoQuery.Node?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
        // Null nodes are written as null items.
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
