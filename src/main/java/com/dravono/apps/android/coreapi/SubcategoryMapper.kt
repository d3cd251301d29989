/*
 * Maps a response object to Subcategory for Apollo by passing the same reader to
 * Subcategory.invoke, with no parsing of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubcategoryMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Subcategory> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.Subcategory =
      ExhibitorProductsWithCategoryQuery.Subcategory.invoke(responseReader)
}
