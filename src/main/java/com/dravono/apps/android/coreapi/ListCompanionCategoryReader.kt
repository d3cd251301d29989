/*
 * Singleton reader function that yields a ProductViewQuery.Category2, not a Category, by
 * forwarding the reader to Category2.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object ListCompanionCategoryReader : (ResponseReader) -> ProductViewQuery.Category2 {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Category2 = ProductViewQuery.Category2.invoke(reader)
}
