package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object UpcomingPageInfoReader : k<GeneralInfoQuery.PageInfo>(1), l<o, GeneralInfoQuery.PageInfo> {
    /**
     * Reads the nested page info object; PageInfo parses its fields.
     */
    override fun invoke(reader: o): GeneralInfoQuery.PageInfo {
        return GeneralInfoQuery.PageInfo.invoke(reader)
    }
}
