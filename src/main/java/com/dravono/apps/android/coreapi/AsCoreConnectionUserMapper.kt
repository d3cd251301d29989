package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

class AsCoreConnectionUserMapper : m<Any> {
  /**
   * The result is typed Any; callers must cast to AsCore_ConnectionUser.
   */
  public override fun map(responseReader: o): Any =
      AsCore_ConnectionUser(responseReader)
}
