package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each pending request of the list, if any, through the list item writer. */
internal object PendingRequestsWriter : Function2<List<EventPersonQuery.PendingRequest>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.PendingRequest>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; otherwise items go through in list order.
    if(list != null) { for (item in list) { listItemWriter.writeObject(item.marshaller()) } }
  }
}
