package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapts PageInfo.invoke to m without adding any parsing steps.
 */
class PageInfoMapper : m<ExhibitorProductsWithCategoryQuery.PageInfo> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.PageInfo = ExhibitorProductsWithCategoryQuery.PageInfo.invoke(responseReader)
}
