/*
 * Writes the ExhibitorProductsWithCategoryQuery variables to an Apollo input-field writer in a
 * fixed order. exhibitorId, categoryId and eventId are always written as ID custom scalars.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ExhibitorProductsVariablesMarshaller constructor(
  private val query: ExhibitorProductsWithCategoryQuery
) : InputFieldMarshaller {
  // Optional variables (after, filters, limit) are only written when they are defined.
  @Suppress("NAME_SHADOWING")
override fun marshal(writer: InputFieldWriter) =
      writer.run {
        writeCustom("exhibitorId", CustomType.ID, query.exhibitorId)
        if (query.after.defined) {
          writeString("after", query.after.value)
        }
        if (query.filters.defined) {
          val _listItemWriter = (query.filters.value)
          // A filters value that is defined but null gives a null list writer, so writeList still
          // gets the filters field with null instead of the field being skipped.
          val _writer = _listItemWriter?.let {
            ProductsFilterInputListWriter(_listItemWriter)
          }
          writeList("filters", _writer)

        }
        if (query.limit.defined) {
          writeInt("limit", query.limit.value)
        }
        writeCustom("categoryId", CustomType.ID, query.categoryId)
        writeCustom("eventId", CustomType.ID, query.eventId)
      }
}
