package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless wrapper that lets PageInfo parsing be passed as a function.
 */
internal object ProductPageInfoReader : Function1<o,
    ExhibitorProductsWithCategoryQuery.PageInfo> {
  override operator fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.PageInfo
      = ExhibitorProductsWithCategoryQuery.PageInfo.invoke(reader)
}
