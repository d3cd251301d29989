/*
 * Maps a ResponseReader to EventPersonQuery.Address.Fragments through its invoke and returns it
 * typed only as Any, so callers cast it.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AddressFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Address.Fragments.invoke(responseReader)
}
