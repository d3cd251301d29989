package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only the Fragments part, through ProgramQuery.Roundtable.Fragments.invoke.
 */
class RoundtableFragmentsResponseMapper : m<ProgramQuery.Roundtable.Fragments> {
    override fun map(responseReader: o): ProgramQuery.Roundtable.Fragments =
        ProgramQuery.Roundtable.Fragments.invoke(responseReader)
}
