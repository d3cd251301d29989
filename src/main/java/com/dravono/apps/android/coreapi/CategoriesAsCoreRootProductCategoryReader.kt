package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Stateless; each read is delegated to AsCore_RootProductCategory.invoke with the same reader.
 */
internal object CategoriesAsCoreRootProductCategoryReader : l<o, ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.AsCore_RootProductCategory.invoke(reader)
}
