/*
 * Maps a ResponseReader to an EventPersonQuery.Address by delegating to its invoke, and returns
 * the result typed as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AddressMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Address.invoke(responseReader)
}
