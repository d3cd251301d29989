package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads the PageInfo fragment; all parsing is left to PageInfo.invoke.
 */
internal object PageInfo1PageInfoReader : l<o, PageInfo> {
  override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
