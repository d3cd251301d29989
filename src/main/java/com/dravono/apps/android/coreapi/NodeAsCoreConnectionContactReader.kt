package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object NodeAsCoreConnectionContactReader : k<AsCore_ConnectionContact>(1),
    l<ResponseReader, AsCore_ConnectionContact> {
  /**
   * Same construction as AsCoreConnectionContactMapper, but the result keeps its
   * AsCore_ConnectionContact type.
   */
  override fun invoke(reader: ResponseReader): AsCore_ConnectionContact = AsCore_ConnectionContact(reader)
}
