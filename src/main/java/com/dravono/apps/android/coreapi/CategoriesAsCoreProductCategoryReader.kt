/*
 * Reads an AsCore_ProductCategory from the given reader by delegating all field parsing to that
 * type's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoriesAsCoreProductCategoryReader : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory> {
  override fun invoke(reader: ResponseReader) = ExhibitorProductsWithCategoryQuery.AsCore_ProductCategory.invoke(reader)
}
