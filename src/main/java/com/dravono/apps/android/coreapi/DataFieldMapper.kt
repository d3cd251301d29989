/*
 * Maps a response reader to the query's Data by handing the reader unchanged to Data.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the query's data from a response. */
class DataFieldMapper : ResponseFieldMapper<EventPersonQuery.Data> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.Data = EventPersonQuery.Data.invoke(responseReader)
}
