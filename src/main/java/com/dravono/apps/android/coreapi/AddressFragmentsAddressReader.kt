/*
 * Function object of arity one that reads an Address fragment by passing the ResponseReader
 * unchanged to Address.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.Address
import kotlin.jvm.internal.Lambda

internal object AddressFragmentsAddressReader : Lambda<Address>(1), Function1<ResponseReader, Address> {
  override fun invoke(reader: ResponseReader): Address = Address.invoke(reader)
}
