/*
 * Builds a Products value from a ResponseReader; the mapper has no fields, so its result depends
 * only on the reader and Products.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Products.invoke to ResponseFieldMapper; parsing lives inside Products.
 */
class ProductsMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Products> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.Products = ExhibitorProductsWithCategoryQuery.Products.invoke(responseReader)
}
