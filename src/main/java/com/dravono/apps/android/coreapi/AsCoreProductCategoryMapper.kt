/*
 * Turns a ResponseReader into an AsCore_ProductCategory by passing it straight to that type's
 * invoke; the mapper holds no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreProductCategoryMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory = ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory.invoke(responseReader)
}
