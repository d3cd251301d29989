package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Reads one Filter object; ListFiltersReader applies it to each list item.
 */
internal object ListFilterReader : k<ExhibitorsListQuery.Filter>(1), l<ResponseReader, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(reader)
    }
}
