package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts Categories.invoke to m without adding any parsing logic.
 */
class CategoriesMapper : m<ExhibitorProductsWithCategoryQuery.Categories> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Categories = ExhibitorProductsWithCategoryQuery.Categories.invoke(responseReader)
}
