/*
 * Turns a ResponseReader into an AsCore_RootProductCategory by passing it straight to that type's
 * invoke; the mapper holds no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCoreRootProductCategoryMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(responseReader)
}
