package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object FieldsWriter :
    k<x>(2), p<List<ProgramQuery.Field>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override operator fun invoke(
        list: List<ProgramQuery.Field>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): x {
        // A null list writes no items. Elements are non-null, so marshaller() is called without a
        // safe call.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return x
    }
}
