/*
 * Maps a ResponseReader to a new Fragments of AsCore_ConnectionUser, returned as Any to fit the
 * ResponseFieldMapper<Any> contract.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreConnectionUserFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = Fragments(responseReader)
}
