/*
 * Maps a ResponseReader to EventPersonQuery.ConnectedAtEvent through its invoke, and returns the
 * object typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ConnectedAtEventMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.ConnectedAtEvent.invoke(responseReader)
}
