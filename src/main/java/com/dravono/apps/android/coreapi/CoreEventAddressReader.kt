package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object for reading the event's address through Address.invoke.
 */
internal object CoreEventAddressReader : (o) -> EventQuery.Address {
  public override fun invoke(reader: o): EventQuery.Address = EventQuery.Address.invoke(reader)
}
