/*
 * Writes each MemberOnExhibitor of a nullable list as an object, in list order, through the item's
 * own marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller13 :
    Function2<List<EventPersonQuery.MemberOnExhibitor>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.MemberOnExhibitor>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
