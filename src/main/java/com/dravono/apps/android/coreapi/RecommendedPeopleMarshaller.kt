package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

/**
 * A null list writes no items; written items keep list order.
 */
object RecommendedPeopleMarshaller : (List<PeopleListQuery.Node2>?, p.ListItemWriter) -> Unit {
  override fun invoke(list: List<PeopleListQuery.Node2>?, listItemWriter: p.ListItemWriter) {
    // Writes each node as an object item.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
