package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same shape as SubcategoryMapper, but builds the separate Subcategory1 type.
 */
class Subcategory1Mapper : m<ExhibitorProductsWithCategoryQuery.Subcategory1> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(responseReader)
}
