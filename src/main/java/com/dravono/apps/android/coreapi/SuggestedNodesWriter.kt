/*
 * Writes a list of non-null Node2 values into a response list writer, one object item per node in
 * list order; a null list writes no items.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object SuggestedNodesWriter : Lambda<Unit>(2),
    Function2<List<GeneralInfoQuery.Node2>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GeneralInfoQuery.Node2>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
        // Each node is written through its own marshaller.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
