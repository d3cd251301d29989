/*
 * Reads a Products value by passing the reader unchanged to Products.invoke, which does all field
 * parsing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataProductsReader : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.Products> {
  override fun invoke(reader: ResponseReader) = ExhibitorProductsWithCategoryQuery.Products.invoke(reader)
}
