package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object ProductsMarshaller : Function2<List<ProductViewQuery.Node>?, p.b, Unit> {
    override fun invoke(list: List<ProductViewQuery.Node>?, listItemWriter: p.b) {
        // A null list adds nothing; otherwise each node's marshaller goes to listItemWriter in
        // list order.
        list?.forEach { listItemWriter.c(it.marshaller()) }
    }
}
