package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Internal stateless singleton, so one shared instance serves every PageInfo read.
 */
internal object PageInfoReader : k<PageInfo>(1), l<ResponseReader, PageInfo> {
    override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
