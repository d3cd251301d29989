package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; the same reader goes to View.Fragments.invoke.
 */
class ViewFragmentsMapper : m<ProgramQuery.View.Fragments> {
    override fun map(responseReader: o): ProgramQuery.View.Fragments {
        return ProgramQuery.View.Fragments.invoke(responseReader)
    }

}
