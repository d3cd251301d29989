/*
 * Reads an AsCore_RootProductCategory from the given reader by delegating all field parsing to
 * that type's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoriesAsCoreRootProductCategoryReader : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun invoke(reader: ResponseReader) = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(reader)
}
