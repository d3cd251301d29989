package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class ExhibitorProductsVariablesMarshaller constructor(
  private val query: ExhibitorProductsWithCategoryQuery
) : f {
  // Optional variables (after, filters, limit) are only written when they are defined.
  @Suppress("NAME_SHADOWING")
override fun marshal(writer: g) =
      writer.run {
        // The three ID variables are always written, each typed as the ID custom scalar.
        f("exhibitorId", CustomType.ID, query.exhibitorId)
        if (query.after.b) {
          g("after", query.after.a)
        }
        if (query.filters.b) {
          val _listItemWriter = (query.filters.a)
          // A defined but null filter list gives a null writer, which is still passed for
          // "filters".
          val _writer = _listItemWriter?.let {
            ProductsFilterInputListWriter(_listItemWriter)
          }
          b("filters", _writer)

        }
        if (query.limit.b) {
          a("limit", query.limit.a)
        }
        f("categoryId", CustomType.ID, query.categoryId)
        f("eventId", CustomType.ID, query.eventId)
      }
}
