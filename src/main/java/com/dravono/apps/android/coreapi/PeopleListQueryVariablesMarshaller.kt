/*
 * Serializes the PeopleListQuery variables into an InputFieldWriter, one named field at a time.
 * viewId and eventId are written as custom ID scalars, and both booleans are always written.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PeopleListQueryVariablesMarshaller(
  private val query: PeopleListQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // On optional inputs, b tells whether the value was given and a holds it.
    writer.writeCustom("viewId", CustomType.ID, query.viewId)
    // Optional inputs are written only when defined, so an unset input is left out entirely, while
    // one defined as null is passed to the writer as null.
    if (query.search.defined) {
      writer.writeString("search", query.search.value)
    }
    writer.writeCustom("eventId", CustomType.ID, query.eventId)
    if (query.cursor.defined) {
      writer.writeObject("cursor", query.cursor.value?.marshaller())
    }
    if (query.filters.defined) {
      writer.writeList("filters", query.filters.value?.let { FilterInputListWriter(it) })
    }
    writer.writeBoolean("includeFilters", query.includeFilters)
    writer.writeBoolean("includeSelf", query.includeSelf)
    if (query.sort.defined) {
      writer.writeObject("sort", query.sort.value?.marshaller())
    }
  }
}
