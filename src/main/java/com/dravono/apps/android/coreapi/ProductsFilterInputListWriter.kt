package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Holds a non-null list; an empty list writes no items at all.
 */
class ProductsFilterInputListWriter constructor(
  private val `value`: List<Core_ProductsFilterInput>
) : InputFieldWriter.ListWriter {
  // Writes each filter input as an object item of the list.
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    value.forEach { `value` -> listItemWriter.writeObject(value.marshaller()) }
  }
}
