package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p

internal object AsCoreProductCategorySubcategoriesWriter : p<List<ExhibitorProductsWithCategoryQuery.Subcategory>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
    // A null list writes no items; otherwise each item is written through its own marshaller, in
    // list order.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
    return x
  }
}
