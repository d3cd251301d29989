package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object ExhibitorsListWriter : k<x>(2), p<List<ExhibitorsListQuery.Node>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override fun invoke(list: List<ExhibitorsListQuery.Node>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
        // A null list is skipped like an empty one; each Node is written in order through its own
        // marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
        return x
    }
}
