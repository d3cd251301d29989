package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Stateless; each read is delegated to Products.invoke with the same reader.
 */
internal object DataProductsReader : l<ResponseReader, ExhibitorProductsWithCategoryQuery.Products> {
  override fun invoke(reader: ResponseReader) = ExhibitorProductsWithCategoryQuery.Products.invoke(reader)
}
