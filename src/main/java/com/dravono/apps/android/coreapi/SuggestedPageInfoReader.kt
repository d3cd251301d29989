package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object SuggestedPageInfoReader : k<GeneralInfoQuery.PageInfo2>(1), l<ResponseReader, GeneralInfoQuery.PageInfo2> {
    /**
     * Reads the nested page info object; its fields are parsed by PageInfo2.
     */
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.PageInfo2 {
        return GeneralInfoQuery.PageInfo2.invoke(reader)
    }
}
