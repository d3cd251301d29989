package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Stateless; each read is delegated to Categories.invoke with the same reader.
 */
internal object DataCategoriesReader : l<o, ExhibitorProductsWithCategoryQuery.Categories> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.Categories.invoke(reader)
}
