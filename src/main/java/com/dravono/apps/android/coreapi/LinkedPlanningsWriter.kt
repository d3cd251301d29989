package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object LinkedPlanningsWriter :
    k<x>(2), p<List<ProgramQuery.LinkedPlanning>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override operator fun invoke(
        list: List<ProgramQuery.LinkedPlanning>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ): x {
        // A null list writes no items. Otherwise each element's marshaller() output is written in
        // list order.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
        return x
    }
}
