package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class CoreConnectionsMapper : m<Any> {
  /**
   * The result is typed Any; callers must cast to Core_connections.
   */
  public override fun map(responseReader: o): Any =
      Core_connections(responseReader)
}
