package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProductNodesListWriter : Function2<List<ExhibitorProductsWithCategoryQuery.Node>?,
    ResponseWriter.ListItemWriter, Unit> {
  // Writes each node as an object item of the list; a null list writes nothing.
  @Suppress("NAME_SHADOWING")
override operator fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Node>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // Items keep list order; an empty list writes no items, the same as null.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }  }
}
