package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object RecommendedMarshaller : Function2<List<ProductViewQuery.Node1>?, p.b, Unit> {
    override fun invoke(list: List<ProductViewQuery.Node1>?, listItemWriter: p.b) {
        // A null list adds nothing; otherwise each Node1 marshaller goes to listItemWriter in
        // order.
        list?.forEach { listItemWriter.c(it.marshaller()) }
    }
}
