package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class PeopleListQueryVariablesMarshaller(
  private val query: PeopleListQuery
) : f {
  override fun marshal(writer: g) {
    // On optional inputs, b tells whether the value was given and a holds it.
    writer.f("viewId", CustomType.ID, query.viewId)
    // An omitted input is left out entirely, while one given as null still reaches the writer.
    if (query.search.b) {
      writer.g("search", query.search.a)
    }
    writer.f("eventId", CustomType.ID, query.eventId)
    if (query.cursor.b) {
      writer.e("cursor", query.cursor.a?.marshaller())
    }
    if (query.filters.b) {
      writer.b("filters", query.filters.a?.let { FilterInputListWriter(it) })
    }
    // viewId, eventId and both include flags are always written.
    writer.h("includeFilters", query.includeFilters)
    writer.h("includeSelf", query.includeSelf)
    if (query.sort.b) {
      writer.e("sort", query.sort.a?.marshaller())
    }
  }
}
