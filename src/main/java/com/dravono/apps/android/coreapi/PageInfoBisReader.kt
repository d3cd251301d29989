package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Lets the shared PageInfoBis fragment parser be passed where a reader function is expected.
 */
internal object PageInfoBisReader : k<PageInfoBis>(1), l<ResponseReader, PageInfoBis> {
    override fun invoke(reader: ResponseReader): PageInfoBis {
        return PageInfoBis.invoke(reader)
    }
}
