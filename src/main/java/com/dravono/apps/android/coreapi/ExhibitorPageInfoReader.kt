package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Singleton with no state, so PageInfo.invoke can be passed as a reader function.
 */
internal object ExhibitorPageInfoReader : k<ExhibitorsListQuery.PageInfo>(1), l<ResponseReader, ExhibitorsListQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.PageInfo {
        return ExhibitorsListQuery.PageInfo.invoke(reader)
    }
}
