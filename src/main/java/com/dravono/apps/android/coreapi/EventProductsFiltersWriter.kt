/*
 * Writes a list of Filter values into a ResponseWriter list, one object item per filter, in list
 * order.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

object EventProductsFiltersWriter : (List<ProductViewQuery.Filter>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ProductViewQuery.Filter>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items at all.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
