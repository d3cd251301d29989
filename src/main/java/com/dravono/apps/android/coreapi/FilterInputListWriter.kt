/*
 * Serializes a fixed list of people-list filter inputs as a GraphQL input list, one element
 * marshaller per item and in list order; an empty list writes no items.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import com.apollographql.apollo.api.internal.InputFieldWriter

class FilterInputListWriter(
  private val `value`: List<Core_EventPeopleListViewFilterInput>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    // Writes each filter input as an object item.
    value.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
