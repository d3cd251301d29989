package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable result matches ResponseFieldMapper; all Core_event parsing is in its invoke.
 */
class CoreEventMapper : ResponseFieldMapper<EventQuery.Core_event?> {
  public override fun map(responseReader: ResponseReader): EventQuery.Core_event? = 
      EventQuery.Core_event.invoke(responseReader)
}
