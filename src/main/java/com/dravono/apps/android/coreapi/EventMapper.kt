/*
 * Maps a ResponseReader to EventPersonQuery.Event through its invoke, and callers receive the
 * result typed as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Event.invoke(responseReader)
}
