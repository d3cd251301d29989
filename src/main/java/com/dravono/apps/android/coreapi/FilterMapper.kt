package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class FilterMapper : m<ExhibitorsListQuery.Filter> {
    /**
     * Delegates entirely to Filter.invoke; keep field parsing in that one place.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(responseReader)
    }
}
