/*
 * Writes each field of a list as one object item through its marshaller, keeping the list's order
 * and size.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object FieldsWriter :
    Lambda<Unit>(2), Function2<List<ProgramQuery.Field>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ProgramQuery.Field>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): Unit {
        // A null list writes no items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return Unit
    }
}
