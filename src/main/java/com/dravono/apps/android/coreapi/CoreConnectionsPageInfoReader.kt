package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object CoreConnectionsPageInfoReader : k<PageInfo>(1),
    l<ResponseReader, PageInfo> {
  /**
   * Builds a new PageInfo from the reader each time it is invoked.
   */
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo(reader)
}
