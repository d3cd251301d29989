/*
 * Singleton reader function that builds a ProductViewQuery.Subcategories by handing the
 * ResponseReader straight to Subcategories.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object EventProductsCompanionSubcategoriesReader : (ResponseReader) -> ProductViewQuery.Subcategories {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Subcategories = ProductViewQuery.Subcategories.invoke(reader)
}
