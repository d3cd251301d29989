package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object SubcategoriesMarshaller : Function2<List<ProductViewQuery.Category>?, p.b, Unit> {
    override fun invoke(list: List<ProductViewQuery.Category>?, listItemWriter: p.b) {
        // A null list adds nothing; otherwise categories go to listItemWriter in list order.
        list?.forEach { listItemWriter.c(it.marshaller()) }
    }
}
