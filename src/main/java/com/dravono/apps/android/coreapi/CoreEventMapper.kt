package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Nullable result matches m; all Core_event parsing is in its invoke.
 */
class CoreEventMapper : m<EventQuery.Core_event?> {
  public override fun map(responseReader: o): EventQuery.Core_event? = 
      EventQuery.Core_event.invoke(responseReader)
}
