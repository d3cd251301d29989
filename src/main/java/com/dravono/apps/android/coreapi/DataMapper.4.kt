package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all parsing of the query's Data is delegated to Data.invoke.
 */
class DataMapper : m<ExhibitorProductsWithCategoryQuery.Data> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Data =
      ExhibitorProductsWithCategoryQuery.Data.invoke(responseReader)
}
