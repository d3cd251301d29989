/*
 * Supplies a singleton function that builds a Core_connections from a ResponseReader, the same
 * construction CoreConnectionsMapper does, but typed rather than Any.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataCoreConnectionsReader : Lambda<Core_connections>(1),
    Function1<ResponseReader, Core_connections> {
  override fun invoke(reader: ResponseReader): Core_connections = Core_connections(reader)
}
