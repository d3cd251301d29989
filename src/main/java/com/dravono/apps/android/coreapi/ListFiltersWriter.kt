package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

internal object ListFiltersWriter : k<x>(2), p<List<ExhibitorsListQuery.Filter>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
    override fun invoke(list: List<ExhibitorsListQuery.Filter>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
        // A null list is skipped like an empty one; each Filter is written in order through its
        // own marshaller.
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
        return x
    }
}
