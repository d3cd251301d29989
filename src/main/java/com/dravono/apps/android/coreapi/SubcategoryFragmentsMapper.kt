package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all fragment parsing stays in Subcategory.Fragments.invoke on this reader.
 */
class SubcategoryFragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory.Fragments> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory.Fragments.invoke(responseReader)
}
