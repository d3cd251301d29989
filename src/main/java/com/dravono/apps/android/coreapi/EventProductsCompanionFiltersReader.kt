/*
 * Reads one element of a filters list by reading the item as an object through
 * EventProductsCompanionFilterReader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object EventProductsCompanionFiltersReader : (ResponseReader.ListItemReader) -> ProductViewQuery.Filter {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductViewQuery.Filter = reader.readObject(EventProductsCompanionFilterReader)
}
