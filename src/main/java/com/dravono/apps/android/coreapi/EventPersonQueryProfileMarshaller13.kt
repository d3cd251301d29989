package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object EventPersonQueryProfileMarshaller13 :
    Function2<List<EventPersonQuery.MemberOnExhibitor>?, p.b, Unit> {
  override fun invoke(t: List<EventPersonQuery.MemberOnExhibitor>?, listItemWriter: p.b) {
    // A null or empty list writes nothing; each member goes through its own marshaller, in order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.c(item_in_t.marshaller())
      }
    }
  }
}
