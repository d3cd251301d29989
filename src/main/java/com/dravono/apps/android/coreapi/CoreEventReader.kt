/*
 * Function object that hands a response reader to EventQuery.Core_event.invoke and returns its
 * result, typed as nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventReader : Function1<ResponseReader, EventQuery.Core_event?> {
  override fun `invoke`(reader: ResponseReader): EventQuery.Core_event? = EventQuery.Core_event.invoke(reader)
}
