package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapts Products.invoke to m; parsing lives inside Products.
 */
class ProductsMapper : m<ExhibitorProductsWithCategoryQuery.Products> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Products = ExhibitorProductsWithCategoryQuery.Products.invoke(responseReader)
}
