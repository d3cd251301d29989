package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Counterpart of SubcategoryFragmentsMapper for Subcategory1; parsing stays in its Fragments
 * factory.
 */
class Subcategory1FragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments.invoke(responseReader)
}
