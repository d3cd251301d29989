package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Stateless; each read is delegated to Products.invoke with the same reader.
 */
internal object DataProductsReader : l<o, ExhibitorProductsWithCategoryQuery.Products> {
  override fun invoke(reader: o) = ExhibitorProductsWithCategoryQuery.Products.invoke(reader)
}
