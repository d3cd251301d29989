package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p

internal object ProgramNodesMarshaller :
    p<List<ExhibitorQuery.Node?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(
    list: List<ExhibitorQuery.Node?>?,
    listItemWriter: net.pelvevik.androidcolocator.c4.p.b
  ): x {
    // A null list writes no items. A null element still gets one call with null, so output order
    // matches the input.
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.c(listItem?.marshaller())
      }
    }
    return x.a
  }
}
