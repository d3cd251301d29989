/*
 * Singleton reader function that builds a ProductViewQuery.Products by passing the ResponseReader
 * directly to Products.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object EventProductsCompanionProductsReader : (ResponseReader) -> ProductViewQuery.Products {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Products = ProductViewQuery.Products.invoke(reader)
}
