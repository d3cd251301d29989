/*
 * A stateless function object that parses an EventPerson by passing the reader straight to
 * EventPerson.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventEventPersonReader : (ResponseReader) -> EventQuery.EventPerson {
  public override fun invoke(reader: ResponseReader): EventQuery.EventPerson = EventQuery.EventPerson.invoke(reader)
}
