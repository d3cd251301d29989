package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all fragment parsing stays in Subcategory.Fragments.invoke on this reader.
 */
class SubcategoryFragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory.Fragments> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory.Fragments.invoke(responseReader)
}
