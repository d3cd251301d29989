package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same delegation as AsCoreProductCategoryMapper, but for the AsCore_RootProductCategory type.
 */
class AsCoreRootProductCategoryMapper : m<ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(responseReader)
}
