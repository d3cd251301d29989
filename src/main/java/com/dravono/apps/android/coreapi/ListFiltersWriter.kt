/*
 * Writes a nullable Filter list into a response list, one object item per filter through its
 * marshaller, in order; a null list writes no items.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object ListFiltersWriter : Lambda<Unit>(2), Function2<List<ExhibitorsListQuery.Filter>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ExhibitorsListQuery.Filter>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
        return Unit
    }
}
