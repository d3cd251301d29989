package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class ListMapper : m<ExhibitorsListQuery.List> {
    /**
     * Same parse as DataListReader; both delegate to List.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(responseReader)
    }
}
