package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Same shape as SubcategoryMapper, but builds the separate Subcategory1 type.
 */
class Subcategory1Mapper : m<ExhibitorProductsWithCategoryQuery.Subcategory1> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(responseReader)
}
