package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; builds the top-level result through ProgramQuery.Data.invoke.
 */
class ProgramQueryResponseFieldMapper : m<ProgramQuery.Data> {
    override fun map(responseReader: o): ProgramQuery.Data {
        return ProgramQuery.Data.invoke(responseReader)
    }

}
