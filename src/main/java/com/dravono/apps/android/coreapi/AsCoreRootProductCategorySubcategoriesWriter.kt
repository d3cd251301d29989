package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p

internal object AsCoreRootProductCategorySubcategoriesWriter : p<List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
    // A null list writes nothing; otherwise every Subcategory1 is written through its own
    // marshaller, in list order.
    list?.forEach {
      listItemWriter.c(it.marshaller())
    }
    return x.a
  }
}
