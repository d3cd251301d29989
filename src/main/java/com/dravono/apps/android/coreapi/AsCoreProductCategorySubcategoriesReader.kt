package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * The anonymous l passed to reader.d builds each list item with Subcategory.invoke, so item
 * parsing stays inside Subcategory.
 */
internal object AsCoreProductCategorySubcategoriesReader : l<o.b, ExhibitorProductsWithCategoryQuery.Subcategory> {
  // Each list item is read as a nested Subcategory object.
  override fun invoke(reader: o.b): ExhibitorProductsWithCategoryQuery.Subcategory = reader.d(object : l<o, ExhibitorProductsWithCategoryQuery.Subcategory> {
    override fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Subcategory = ExhibitorProductsWithCategoryQuery.Subcategory.invoke(reader)
  })
}
