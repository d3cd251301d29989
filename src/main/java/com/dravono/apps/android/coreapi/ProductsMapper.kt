package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts Products.invoke to m; parsing lives inside Products.
 */
class ProductsMapper : m<ExhibitorProductsWithCategoryQuery.Products> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Products = ExhibitorProductsWithCategoryQuery.Products.invoke(responseReader)
}
