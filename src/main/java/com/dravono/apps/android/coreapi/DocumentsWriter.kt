package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object DocumentsWriter :
    Lambda<Unit>(2), Function2<List<ProgramQuery.Document?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ProgramQuery.Document?>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): Unit {
        // Null documents are written as null items
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        // A null list skips the loop and writes nothing, but Unit is still returned.
        return Unit
    }
}
