package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

/** Writes each pending request of the list, if any, through the list item writer. */
internal object PendingRequestsWriter : Function2<List<EventPersonQuery.PendingRequest>?, p.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.PendingRequest>?, listItemWriter: p.ListItemWriter) {
    // A null list writes nothing; otherwise items go through in list order.
    if(list != null) { for (item in list) { listItemWriter.writeObject(item.marshaller()) } }
  }
}
