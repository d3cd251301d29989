package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import net.pelvevik.androidcolocator.c4.g

/**
 * The list is non-null; an empty list writes no items, order is kept.
 */
class FilterInputListWriter(
  private val `value`: List<Core_EventPeopleListViewFilterInput>
) : g.c {
  override fun write(listItemWriter: g.b) {
    // Writes each filter input as an object item.
    value.forEach {
      listItemWriter.c(it.marshaller())
    }
  }
}
