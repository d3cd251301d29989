package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

internal object ProductsMarshaller : Function2<List<ProductViewQuery.Node>?, p.ListItemWriter, Unit> {
    override fun invoke(list: List<ProductViewQuery.Node>?, listItemWriter: p.ListItemWriter) {
        // A null list adds nothing; otherwise each node's marshaller goes to listItemWriter in
        // list order.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
