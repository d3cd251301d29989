/*
 * Maps a ResponseReader to a new AsCore_ConnectionUser, returned as Any because the class
 * implements ResponseFieldMapper<Any>, so callers receive it untyped.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreConnectionUserMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      AsCore_ConnectionUser(responseReader)
}
