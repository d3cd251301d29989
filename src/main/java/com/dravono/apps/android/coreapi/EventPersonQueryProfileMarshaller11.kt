/*
 * Writes a nullable list of nullable strings into a list writer one item at a time, keeping list
 * order.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EventPersonQueryProfileMarshaller11 : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeString(item)
      }
    }
  }
}
