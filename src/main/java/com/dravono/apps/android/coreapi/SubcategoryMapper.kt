package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all Subcategory parsing is delegated to Subcategory.invoke.
 */
class SubcategoryMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Subcategory =
      ExhibitorProductsWithCategoryQuery.Subcategory.invoke(responseReader)
}
