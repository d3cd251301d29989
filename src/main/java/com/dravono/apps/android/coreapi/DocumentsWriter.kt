package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object DocumentsWriter :
    k<x>(2), p<List<ProgramQuery.Document?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override operator fun invoke(
        list: List<ProgramQuery.Document?>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): x {
        // Null documents are written as null items
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        // A null list skips the loop and writes nothing, but x.a is still returned.
        return x
    }
}
