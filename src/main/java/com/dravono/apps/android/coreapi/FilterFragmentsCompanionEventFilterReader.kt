/*
 * Singleton reader function that reads an EventFilter fragment by passing the ResponseReader
 * directly to EventFilter.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.apollographql.apollo.api.internal.ResponseReader

object FilterFragmentsCompanionEventFilterReader : (ResponseReader) -> EventFilter {
  override fun invoke(reader: ResponseReader): EventFilter = EventFilter.invoke(reader)
}
