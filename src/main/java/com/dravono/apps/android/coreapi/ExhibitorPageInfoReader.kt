/*
 * Exposes the PageInfo factory as a one-argument function taking a ResponseReader, so it can be
 * supplied where an object reader callback is needed.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ExhibitorPageInfoReader : Lambda<ExhibitorsListQuery.PageInfo>(1), Function1<ResponseReader, ExhibitorsListQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.PageInfo {
        return ExhibitorsListQuery.PageInfo.invoke(reader)
    }
}
