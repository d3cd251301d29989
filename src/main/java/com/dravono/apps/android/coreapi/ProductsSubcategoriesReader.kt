package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads Subcategories with the same Subcategories.invoke that SubcategoriesResponseMapper uses.
 */
internal object ProductsSubcategoriesReader : l<o, ExhibitorQuery.Subcategories> {
  override fun invoke(reader: o): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(reader)
}
