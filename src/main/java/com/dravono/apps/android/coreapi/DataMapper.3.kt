package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts Data.invoke to m; all field parsing happens inside Data.
 */
class DataMapper : m<ExhibitorProductsWithCategoryQuery.Data> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Data = ExhibitorProductsWithCategoryQuery.Data.invoke(responseReader)
}
