package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object EventPersonQueryProfileMarshaller11 : Function2<List<String?>?, p.b, Unit> {
  override fun invoke(t: List<String?>?, listItemWriter: p.b) {
    // A null list writes nothing; null items are still written one by one, in list order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.b(item_in_t)
      }
    }
  }
}
