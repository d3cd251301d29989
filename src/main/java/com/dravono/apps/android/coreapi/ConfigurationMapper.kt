/*
 * Adapts Configuration parsing to ResponseFieldMapper, and the class has no fields, so map keeps
 * no state between calls with different readers.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConfigurationMapper : ResponseFieldMapper<EventQuery.Configuration?> {
  public override fun map(responseReader: ResponseReader): EventQuery.Configuration? = 
      EventQuery.Configuration.invoke(responseReader)
}
