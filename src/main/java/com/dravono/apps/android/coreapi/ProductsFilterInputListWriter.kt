package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
import net.pelvevik.androidcolocator.c4.g

/**
 * Holds a non-null list; an empty list writes no items at all.
 */
class ProductsFilterInputListWriter constructor(
  private val `value`: List<Core_ProductsFilterInput>
) : g.c {
  // Writes each filter input as an object item of the list.
  override fun write(listItemWriter: g.b) {
    value.forEach { `value` -> listItemWriter.c(value.marshaller()) }
  }
}
