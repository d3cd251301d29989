package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Stateless; each read is delegated to Products.invoke with the same reader.
 */
internal object DataProductsReader : l<o, ExhibitorProductsWithCategoryQuery.Products> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.Products.invoke(reader)
}
