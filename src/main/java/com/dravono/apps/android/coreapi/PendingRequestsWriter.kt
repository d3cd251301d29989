package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

/** Writes each pending request of the list, if any, through the list item writer. */
internal object PendingRequestsWriter : Function2<List<EventPersonQuery.PendingRequest>?, p.b, Unit> {
  override fun invoke(list: List<EventPersonQuery.PendingRequest>?, listItemWriter: p.b) {
    // A null list writes nothing; otherwise items go through in list order.
    if(list != null) { for (item in list) { listItemWriter.c(item.marshaller()) } }
  }
}
