package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Stateless; each read is delegated to AsCore_RootProductCategory.invoke with the same reader.
 */
internal object CategoriesAsCoreRootProductCategoryReader : l<o, ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(reader)
}
