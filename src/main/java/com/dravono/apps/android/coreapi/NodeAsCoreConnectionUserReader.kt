package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object NodeAsCoreConnectionUserReader : k<AsCore_ConnectionUser>(1),
    l<ResponseReader, AsCore_ConnectionUser> {
  /**
   * Same construction as AsCoreConnectionUserMapper, but the result keeps its
   * AsCore_ConnectionUser type.
   */
  override fun invoke(reader: ResponseReader): AsCore_ConnectionUser = AsCore_ConnectionUser(reader)
}
