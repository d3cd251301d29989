package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

internal object ExhibitorMembersNodesWriter : ((List<ExhibitorQuery.Node2>?, p.ListItemWriter) -> Unit)  {
  override operator fun invoke(list: List<ExhibitorQuery.Node2>?, listItemWriter:
      p.ListItemWriter) {
    // A null list makes no calls; otherwise each element, never null here, is marshalled in list
    // order.
    list?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
  }
}
