package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class FilterFragmentsMapper : m<ExhibitorsListQuery.Filter.Fragments> {
    /**
     * Reads only the fragment part of a Filter, through Filter.Fragments.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Filter.Fragments {
        return ExhibitorsListQuery.Filter.Fragments.invoke(responseReader)
    }
}
