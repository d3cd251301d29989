/*
 * Writes each PastMeeting of a nullable list as an object, in list order, through the item's own
 * marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller16 :
    Function2<List<EventPersonQuery.PastMeeting>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.PastMeeting>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
