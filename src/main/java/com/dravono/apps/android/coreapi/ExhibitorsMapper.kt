package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class ExhibitorsMapper : m<ExhibitorsListQuery.Exhibitors> {
    /**
     * Delegates entirely to Exhibitors.invoke; this class keeps no state of its own.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(responseReader)
    }
}
