/*
 * Reads a Categories value by passing the reader unchanged to Categories.invoke, which does all
 * field parsing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataCategoriesReader : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.Categories> {
  override fun invoke(reader: ResponseReader) = ExhibitorProductsWithCategoryQuery.Categories.invoke(reader)
}
