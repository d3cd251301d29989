/*
 * Wraps PageInfoBis.invoke as a function object so a ResponseReader can be turned into a
 * PageInfoBis fragment.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfo1FragmentsPageInfoBisReader : Function1<ResponseReader, PageInfoBis> {
    override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.invoke(reader)
}
