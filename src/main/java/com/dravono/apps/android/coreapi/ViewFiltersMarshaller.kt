package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

/**
 * A null list writes no items; written items keep list order.
 */
object ViewFiltersMarshaller : (List<PeopleListQuery.Filter>?, p.b) -> Unit {
  override fun invoke(list: List<PeopleListQuery.Filter>?, listItemWriter: p.b) {
    // Writes each filter as an object item.
    list?.forEach {
      listItemWriter.c(it.marshaller())
    }
  }
}
