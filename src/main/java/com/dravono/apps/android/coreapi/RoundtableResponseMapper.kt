package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless mapper that delegates to ProgramQuery.Roundtable.invoke.
 */
class RoundtableResponseMapper : m<ProgramQuery.Roundtable> {
    override fun map(responseReader: o): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(responseReader)
}
