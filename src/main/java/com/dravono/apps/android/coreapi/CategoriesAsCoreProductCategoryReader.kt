package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Stateless; each read is delegated to AsCore_ProductCategory.invoke with the same reader.
 */
internal object CategoriesAsCoreProductCategoryReader : l<o, ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory.invoke(reader)
}
