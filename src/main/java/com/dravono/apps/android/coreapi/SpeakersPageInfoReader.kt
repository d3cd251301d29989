package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; all reading is left to ProgramQuery.PageInfo.invoke.
 */
internal object SpeakersPageInfoReader : (o) -> ProgramQuery.PageInfo {
    override fun invoke(reader: o): ProgramQuery.PageInfo {
        return ProgramQuery.PageInfo.invoke(reader)
    }
}
