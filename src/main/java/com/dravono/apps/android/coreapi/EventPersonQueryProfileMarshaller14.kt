package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller14 :
    Function2<List<EventPersonQuery.AttendeeOnPlanning>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(t: List<EventPersonQuery.AttendeeOnPlanning>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes nothing; each attendee goes through its own marshaller, in
    // order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.writeObject(item_in_t.marshaller())
      }
    }
  }
}
