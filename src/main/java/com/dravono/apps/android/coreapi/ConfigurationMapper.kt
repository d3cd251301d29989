package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates to Configuration.invoke; this wrapper holds no state between calls.
 */
class ConfigurationMapper : m<EventQuery.Configuration?> {
  public override fun map(responseReader: o): EventQuery.Configuration? = 
      EventQuery.Configuration.invoke(responseReader)
}
