/*
 * Maps a ResponseReader to EventPersonQuery.Event.Fragments through its invoke, and returns the
 * result typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventFragmentsMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Event.Fragments.invoke(responseReader)
}
