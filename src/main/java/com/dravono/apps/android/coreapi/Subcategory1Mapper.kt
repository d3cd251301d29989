/*
 * Maps a response object to Subcategory1 for Apollo by passing the same reader to
 * Subcategory1.invoke, with no parsing of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Subcategory1Mapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Subcategory1> {
  override fun map(responseReader: ResponseReader):
      ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(responseReader)
}
