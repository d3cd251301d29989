/*
 * Supplies a singleton function that builds an AsCore_ConnectionUser from a ResponseReader; unlike
 * AsCoreConnectionUserMapper it returns the concrete type, not Any.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NodeAsCoreConnectionUserReader : Lambda<AsCore_ConnectionUser>(1),
    Function1<ResponseReader, AsCore_ConnectionUser> {
  override fun invoke(reader: ResponseReader): AsCore_ConnectionUser = AsCore_ConnectionUser(reader)
}
