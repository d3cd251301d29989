package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads the PageInfoBis fragment; all parsing is left to PageInfoBis.invoke.
 */
internal object PageInfo2FragmentsPageInfoBisReader : l<ResponseReader, PageInfoBis> {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.invoke(reader)
}
