package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads the PageInfoBis fragment; all parsing is left to PageInfoBis.invoke.
 */
internal object PageInfo2FragmentsPageInfoBisReader : l<o, PageInfoBis> {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
