/*
 * Implements Apollo's ResponseFieldMapper for Subcategory1.Fragments by passing the response
 * reader unchanged to Fragments.invoke, adding no parsing logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Subcategory1FragmentsMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments> {
  override fun map(responseReader: ResponseReader):
      ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments.invoke(responseReader)
}
