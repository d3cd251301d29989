package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Singleton reading an EventPerson through invoke, safe to share across calls.
 */
internal object CoreEventEventPersonReader : (o) -> EventQuery.EventPerson {
  public override fun invoke(reader: o): EventQuery.EventPerson = EventQuery.EventPerson.invoke(reader)
}
