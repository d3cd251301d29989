/*
 * Exposes the companion invoke of ProgramQuery.PageInfo as a function value for reading the
 * speakers' page-info object.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpeakersPageInfoReader : (ResponseReader) -> ProgramQuery.PageInfo {
    override fun invoke(reader: ResponseReader): ProgramQuery.PageInfo {
        return ProgramQuery.PageInfo.invoke(reader)
    }
}
