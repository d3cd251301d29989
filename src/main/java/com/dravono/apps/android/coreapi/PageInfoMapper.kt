package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts PageInfo.invoke to m without adding any parsing steps.
 */
class PageInfoMapper : m<ExhibitorProductsWithCategoryQuery.PageInfo> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.PageInfo = ExhibitorProductsWithCategoryQuery.PageInfo.invoke(responseReader)
}
