/*
 * Writes each ProductViewQuery.Node1 as a list-item object through its own marshaller, and writes
 * no items when the list is null.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RecommendedMarshaller : Function2<List<ProductViewQuery.Node1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ProductViewQuery.Node1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
