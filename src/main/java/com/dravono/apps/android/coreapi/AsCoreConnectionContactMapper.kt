/*
 * Maps a ResponseReader to a new AsCore_ConnectionContact, returned as Any because the class
 * implements ResponseFieldMapper<Any>, so callers receive it untyped.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreConnectionContactMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      AsCore_ConnectionContact(responseReader)
}
