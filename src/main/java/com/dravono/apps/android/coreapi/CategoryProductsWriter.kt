package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.ok.k

internal object CategoryProductsWriter : k<x>(2),
    net.pelvevik.androidcolocator.nk.p<List<ExhibitorQuery.Product>?, p.b, x> {
    override fun invoke(listItems: List<ExhibitorQuery.Product>?, listItemWriter: p.b): x {
        // A null list writes no items; otherwise items are written in list order.
        listItems?.forEach { listItem -> listItemWriter.c(listItem.marshaller()) }
        return x.a
    }
}
