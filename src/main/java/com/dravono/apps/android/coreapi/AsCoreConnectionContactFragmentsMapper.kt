/*
 * Maps a ResponseReader to a new Fragments of AsCore_ConnectionContact, returned as Any to fit the
 * ResponseFieldMapper<Any> contract.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreConnectionContactFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = Fragments(responseReader)
}
