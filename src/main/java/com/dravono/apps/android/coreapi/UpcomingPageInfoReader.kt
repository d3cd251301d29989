package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object UpcomingPageInfoReader : k<GeneralInfoQuery.PageInfo>(1), l<ResponseReader, GeneralInfoQuery.PageInfo> {
    /**
     * Reads the nested page info object; PageInfo parses its fields.
     */
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.PageInfo {
        return GeneralInfoQuery.PageInfo.invoke(reader)
    }
}
