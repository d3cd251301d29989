/*
 * Singleton reader function that yields a ProductViewQuery.Category1, not a Category, by
 * forwarding the reader to Category1.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object CategoryCompanionCategoryReader : (ResponseReader) -> ProductViewQuery.Category1 {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Category1 = ProductViewQuery.Category1.invoke(reader)
}
