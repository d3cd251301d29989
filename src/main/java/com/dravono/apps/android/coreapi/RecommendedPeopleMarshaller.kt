/*
 * Writes a list of Node2 values into a response list writer.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

object RecommendedPeopleMarshaller : (List<PeopleListQuery.Node2>?, ResponseWriter.ListItemWriter) -> Unit {
  /**
   * A null list writes no items, and the writer is left untouched.
   */
  override fun invoke(list: List<PeopleListQuery.Node2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Writes each node as an object item.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
