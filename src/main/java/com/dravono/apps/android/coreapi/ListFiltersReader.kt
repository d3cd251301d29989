package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object ListFiltersReader : k<ExhibitorsListQuery.Filter>(1), l<ResponseReader.ListItemReader, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorsListQuery.Filter {
        // Each list item is read as an object through ListFilterReader, giving one Filter.
        return reader.readObject(ListFilterReader)
    }
}
