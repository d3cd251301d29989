/*
 * Writes each SocialNetwork of a nullable list as an object, in list order, using that item's own
 * marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller12 :
    Function2<List<EventPersonQuery.SocialNetwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventPersonQuery.SocialNetwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
