package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Unit as x
import kotlin.jvm.internal.Lambda as k

internal object CategoryProductsWriter : k<x>(2),
    kotlin.Function2<List<ExhibitorQuery.Product>?, ResponseWriter.ListItemWriter, x> {
    override fun invoke(listItems: List<ExhibitorQuery.Product>?, listItemWriter: ResponseWriter.ListItemWriter): x {
        // A null list writes no items; otherwise items are written in list order.
        listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
        return x
    }
}
