/*
 * A stateless function object that parses an Address by delegating to Address.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventAddressReader : (ResponseReader) -> EventQuery.Address {
  public override fun invoke(reader: ResponseReader): EventQuery.Address = EventQuery.Address.invoke(reader)
}
