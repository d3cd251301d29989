/*
 * Function wrapper around the PageInfoBis fragment factory that takes a ResponseReader and returns
 * the fragment it builds, with no added logic.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PageInfoBisReader : Lambda<PageInfoBis>(1), Function1<ResponseReader, PageInfoBis> {
    override fun invoke(reader: ResponseReader): PageInfoBis {
        return PageInfoBis.invoke(reader)
    }
}
