package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p

internal object AsCoreProductCategorySubcategoriesWriter : p<List<ExhibitorProductsWithCategoryQuery.Subcategory>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
    // A null list writes no items; otherwise each item is written through its own marshaller, in
    // list order.
    list?.forEach {
      listItemWriter.c(it.marshaller())
    }
    return x.a
  }
}
