package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Same delegation as AsCoreProductCategoryMapper, but for the AsCore_RootProductCategory type.
 */
class AsCoreRootProductCategoryMapper : m<ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(responseReader)
}
