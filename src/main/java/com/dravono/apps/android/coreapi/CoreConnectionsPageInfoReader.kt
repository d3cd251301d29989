/*
 * Supplies a singleton function that builds a PageInfo from a ResponseReader by passing the reader
 * straight to its constructor.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CoreConnectionsPageInfoReader : Lambda<PageInfo>(1),
    Function1<ResponseReader, PageInfo> {
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo(reader)
}
