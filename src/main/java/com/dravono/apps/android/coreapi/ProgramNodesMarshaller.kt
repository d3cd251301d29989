package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p

internal object ProgramNodesMarshaller :
    p<List<ExhibitorQuery.Node?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(
    list: List<ExhibitorQuery.Node?>?,
    listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
  ): x {
    // A null list writes no items. A null element still gets one call with null, so output order
    // matches the input.
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return x
  }
}
