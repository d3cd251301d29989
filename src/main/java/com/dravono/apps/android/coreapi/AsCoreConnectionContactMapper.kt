package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class AsCoreConnectionContactMapper : m<Any> {
  /**
   * Returns Any, so callers lose the AsCore_ConnectionContact type without a cast.
   */
  public override fun map(responseReader: o): Any =
      AsCore_ConnectionContact(responseReader)
}
