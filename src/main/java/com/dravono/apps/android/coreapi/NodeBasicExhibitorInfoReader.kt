package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Lets the shared BasicExhibitorInfo fragment parser be passed where a reader function is
 * expected.
 */
internal object NodeBasicExhibitorInfoReader : k<BasicExhibitorInfo>(1), l<ResponseReader, BasicExhibitorInfo> {
    override fun invoke(reader: ResponseReader): BasicExhibitorInfo {
        return BasicExhibitorInfo.invoke(reader)
    }
}
