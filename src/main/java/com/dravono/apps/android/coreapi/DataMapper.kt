/*
 * Maps a ResponseReader to EventPersonQuery.Data through its invoke, and returns the result typed
 * only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Data.invoke(responseReader)
}
