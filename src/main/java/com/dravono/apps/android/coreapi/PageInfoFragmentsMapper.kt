package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * PageInfo.Fragments parsing is left entirely to its own invoke; this class only adapts it to m.
 */
class PageInfoFragmentsMapper : m<ExhibitorProductsWithCategoryQuery.PageInfo.Fragments> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.PageInfo.Fragments = ExhibitorProductsWithCategoryQuery.PageInfo.Fragments.invoke(responseReader)
}
