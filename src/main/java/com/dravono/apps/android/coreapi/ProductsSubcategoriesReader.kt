package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads Subcategories with the same Subcategories.invoke that SubcategoriesResponseMapper uses.
 */
internal object ProductsSubcategoriesReader : l<o, ExhibitorQuery.Subcategories> {
  override fun invoke(reader: o): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(reader)
}
