/*
 * Writes each category of a list into an Apollo list item writer, one object per element, through
 * that category's marshaller.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object CategoriesWriter :
    Lambda<Unit>(2), Function2<List<ProgramQuery.Category>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ProgramQuery.Category>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): Unit {
        // A null list writes nothing.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return Unit
    }
}
