/*
 * Writes a list of Filter values into a response list writer.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

object ViewFiltersMarshaller : (List<PeopleListQuery.Filter>?, ResponseWriter.ListItemWriter) -> Unit {
  /**
   * A null list writes no items, and the writer is left untouched.
   */
  override fun invoke(list: List<PeopleListQuery.Filter>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Writes each filter as an object item.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
