package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Mirrors AsCoreProductCategorySubcategoriesReader, but items are built as Subcategory1, so the
 * two category kinds keep separate item types.
 */
internal object AsCoreRootProductCategorySubcategoriesReader : l<o.b, ExhibitorProductsWithCategoryQuery.Subcategory1> {
  // Each list item is read as a nested Subcategory1 object.
  override fun invoke(reader: o.b): ExhibitorProductsWithCategoryQuery.Subcategory1 = reader.d(object : l<o, ExhibitorProductsWithCategoryQuery.Subcategory1> {
    override fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(reader)
  })
}
