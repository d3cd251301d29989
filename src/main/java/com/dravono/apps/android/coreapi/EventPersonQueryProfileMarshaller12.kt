package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller12 :
    Function2<List<EventPersonQuery.SocialNetwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(t: List<EventPersonQuery.SocialNetwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes nothing; networks are written in list order.
    if (t != null) {
      for (item_in_t in t) {
        listItemWriter.writeObject(item_in_t.marshaller())
      }
    }
  }
}
