package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Stateless; each read is delegated to Categories.invoke with the same reader.
 */
internal object DataCategoriesReader : l<o, ExhibitorProductsWithCategoryQuery.Categories> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.Categories.invoke(reader)
}
