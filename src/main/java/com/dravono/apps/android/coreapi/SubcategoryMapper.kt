package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all Subcategory parsing is delegated to Subcategory.invoke.
 */
class SubcategoryMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Subcategory =
      ExhibitorProductsWithCategoryQuery.Subcategory.invoke(responseReader)
}
