package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class AsCoreConnectionUserFragmentsMapper : m<Any> {
  /**
   * Builds AsCore_ConnectionUser.Fragments, not the user itself; the result is typed Any.
   */
  public override fun map(responseReader: o): Any = Fragments(responseReader)
}
