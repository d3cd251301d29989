package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p

internal object SubcategoriesMarshaller :
    p<List<ExhibitorQuery.Category>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(
    list: List<ExhibitorQuery.Category>?,
    listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
  ): x {
    // A null list writes no items. Elements are non-null by type, so marshaller() is called
    // directly, in list order.
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
    return x
  }
}
