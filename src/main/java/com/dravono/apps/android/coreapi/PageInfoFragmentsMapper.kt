package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * PageInfo.Fragments parsing is left entirely to its own invoke; this class only adapts it to ResponseFieldMapper.
 */
class PageInfoFragmentsMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.PageInfo.Fragments> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.PageInfo.Fragments = ExhibitorProductsWithCategoryQuery.PageInfo.Fragments.invoke(responseReader)
}
