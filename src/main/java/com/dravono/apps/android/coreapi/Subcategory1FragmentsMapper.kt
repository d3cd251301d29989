package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Counterpart of SubcategoryFragmentsMapper for Subcategory1; parsing stays in its Fragments
 * factory.
 */
class Subcategory1FragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments> {
  override fun map(responseReader: o):
      ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments = ExhibitorProductsWithCategoryQuery.Subcategory1.Fragments.invoke(responseReader)
}
