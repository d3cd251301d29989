package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapts Categories.invoke to m without adding any parsing logic.
 */
class CategoriesMapper : m<ExhibitorProductsWithCategoryQuery.Categories> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Categories = ExhibitorProductsWithCategoryQuery.Categories.invoke(responseReader)
}
