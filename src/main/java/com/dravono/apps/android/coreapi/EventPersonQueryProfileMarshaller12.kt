package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object EventPersonQueryProfileMarshaller12 :
    Function2<List<EventPersonQuery.SocialNetwork>?, p.b, Unit> {
  override fun invoke(t: List<EventPersonQuery.SocialNetwork>?, listItemWriter: p.b) {
    // A null or empty list writes nothing; networks are written in list order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.c(item_in_t.marshaller())
      }
    }
  }
}
