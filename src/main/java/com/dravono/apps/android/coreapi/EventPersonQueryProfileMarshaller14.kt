/*
 * Writes every AttendeeOnPlanning of a nullable list as an object, keeping list order, through
 * each item's own marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller14 :
    Function2<List<EventPersonQuery.AttendeeOnPlanning>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.AttendeeOnPlanning>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
