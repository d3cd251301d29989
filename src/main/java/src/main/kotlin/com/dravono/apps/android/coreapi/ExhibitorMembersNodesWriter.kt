package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object ExhibitorMembersNodesWriter : ((List<ExhibitorQuery.Node2>?, p.b) -> Unit)  {
  override operator fun invoke(list: List<ExhibitorQuery.Node2>?, listItemWriter:
      p.b) {
    // A null list makes no calls; otherwise each element, never null here, is marshalled in list
    // order.
    list?.forEach { value ->
        listItemWriter.c(value.marshaller())
      }
  }
}
