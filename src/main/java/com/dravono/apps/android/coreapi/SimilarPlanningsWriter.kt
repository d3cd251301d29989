/*
 * Writes a list of similar plannings into a list item writer, one object per element, using each
 * element's marshaller in list order.
 */
package com.dravono.apps.android.coreapi

import kotlin.jvm.internal.Lambda

internal object SimilarPlanningsWriter :
    Lambda<Unit>(2), Function2<List<ProgramQuery.SimilarPlanning>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ProgramQuery.SimilarPlanning>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): Unit {
        // A null list writes nothing.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return Unit
    }
}
