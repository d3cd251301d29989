package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object CategoriesWriter :
    k<x>(2), p<List<ProgramQuery.Category>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override operator fun invoke(
        list: List<ProgramQuery.Category>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): x {
        // A null list writes no items. Elements are non-null, so marshaller() is called without a
        // safe call.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return x
    }
}
