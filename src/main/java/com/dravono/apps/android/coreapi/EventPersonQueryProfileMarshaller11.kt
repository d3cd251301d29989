package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller11 : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(t: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; null items are still written one by one, in list order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.writeString(item_in_t)
      }
    }
  }
}
