/*
 * Supplies a singleton function that builds an AsCore_ConnectionContact from a ResponseReader;
 * unlike AsCoreConnectionContactMapper it returns the concrete type instead of Any.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NodeAsCoreConnectionContactReader : Lambda<AsCore_ConnectionContact>(1),
    Function1<ResponseReader, AsCore_ConnectionContact> {
  override fun invoke(reader: ResponseReader): AsCore_ConnectionContact = AsCore_ConnectionContact(reader)
}
