/*
 * Implements Apollo's ResponseFieldMapper for Subcategory.Fragments by passing the response reader
 * unchanged to Fragments.invoke, adding no parsing logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubcategoryFragmentsMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Subcategory.Fragments> {
  override fun map(responseReader: ResponseReader):
      ExhibitorProductsWithCategoryQuery.Subcategory.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory.Fragments.invoke(responseReader)
}
