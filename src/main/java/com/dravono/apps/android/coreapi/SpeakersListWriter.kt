/*
 * Writes a list of ProgramQuery.Node items into a response list writer, and each node marshals
 * itself as one object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SpeakersListWriter : (List<ProgramQuery.Node>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<ProgramQuery.Node>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items instead of failing, and the nodes are written in list order.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
