package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p

internal object SubcategoriesMarshaller :
    p<List<ExhibitorQuery.Category>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(
    list: List<ExhibitorQuery.Category>?,
    listItemWriter: net.pelvevik.androidcolocator.c4.p.b
  ): x {
    // A null list writes no items. Elements are non-null by type, so marshaller() is called
    // directly, in list order.
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.c(listItem.marshaller())
      }
    }
    return x.a
  }
}
