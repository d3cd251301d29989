package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object EventPersonQueryProfileMarshaller14 :
    Function2<List<EventPersonQuery.AttendeeOnPlanning>?, p.b, Unit> {
  override fun invoke(t: List<EventPersonQuery.AttendeeOnPlanning>?, listItemWriter: p.b) {
    // A null or empty list writes nothing; each attendee goes through its own marshaller, in
    // order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.c(item_in_t.marshaller())
      }
    }
  }
}
