package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class ExhibitorsListResponseMapper : m<ExhibitorsListQuery.Data> {
    /**
     * Identical to DataMapper; both build Data through Data.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Data {
        return ExhibitorsListQuery.Data.invoke(responseReader)
    }
}
