package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object OnDemandNodesWriter : ((List<ExhibitorQuery.Node1?>?, p.b) -> Unit)  {
  override operator fun invoke(list: List<ExhibitorQuery.Node1?>?, listItemWriter:
      p.b) {
    // A null list makes no calls; a null element still makes one call, passing null.
    list?.forEach { value ->
        listItemWriter.c(value?.marshaller())
      }
  }
}
