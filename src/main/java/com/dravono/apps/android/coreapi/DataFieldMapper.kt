package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/** Reads the query's data from a response. */
class DataFieldMapper : m<EventPersonQuery.Data> {
  /**
   * Delegates all reading to Data.invoke, passing the reader straight through.
   */
  override fun map(responseReader: o): EventPersonQuery.Data = EventPersonQuery.Data.invoke(responseReader)
}
