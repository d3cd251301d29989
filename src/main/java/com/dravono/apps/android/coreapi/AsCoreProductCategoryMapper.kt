package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parsing rules stay in AsCore_ProductCategory.invoke; this mapper only delegates to it.
 */
class AsCoreProductCategoryMapper : m<ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory = ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory.invoke(responseReader)
}
