/*
 * Singleton reader function that builds one ProductViewQuery.Filter;
 * EventProductsCompanionFiltersReader calls it once for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object EventProductsCompanionFilterReader : (ResponseReader) -> ProductViewQuery.Filter {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Filter = ProductViewQuery.Filter.invoke(reader)
}
