package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

/**
 * A null list writes no items; written items keep list order.
 */
object RecommendedPeopleMarshaller : (List<PeopleListQuery.Node2>?, p.b) -> Unit {
  override fun invoke(list: List<PeopleListQuery.Node2>?, listItemWriter: p.b) {
    // Writes each node as an object item.
    list?.forEach {
      listItemWriter.c(it.marshaller())
    }
  }
}
