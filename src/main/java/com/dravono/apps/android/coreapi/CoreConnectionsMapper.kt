/*
 * Maps a ResponseReader to a new Core_connections, returned as Any because the class implements
 * ResponseFieldMapper<Any>.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CoreConnectionsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      Core_connections(responseReader)
}
