package com.dravono.apps.android.coreapi

import kotlin.Unit as x
import kotlin.Function2 as p

internal object AsCoreRootProductCategorySubcategoriesWriter : p<List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
    // A null list writes nothing; otherwise every Subcategory1 is written through its own
    // marshaller, in list order.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
    return x
  }
}
