package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object DataCoreConnectionsReader : k<Core_connections>(1),
    l<ResponseReader, Core_connections> {
  /**
   * Same construction as CoreConnectionsMapper, but typed as Core_connections instead of Any.
   */
  override fun invoke(reader: ResponseReader): Core_connections = Core_connections(reader)
}
