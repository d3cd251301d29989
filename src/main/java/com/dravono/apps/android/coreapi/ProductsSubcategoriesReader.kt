package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads Subcategories with the same Subcategories.invoke that SubcategoriesResponseMapper uses.
 */
internal object ProductsSubcategoriesReader : l<ResponseReader, ExhibitorQuery.Subcategories> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(reader)
}
