/*
 * Writes each ProductViewQuery.Node as a list-item object through its own marshaller, and writes
 * nothing when the list is null.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProductsMarshaller : Function2<List<ProductViewQuery.Node>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ProductViewQuery.Node>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
