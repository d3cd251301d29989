/*
 * Wraps PageInfo.invoke in a function object, so the query's page info can be built from a
 * ResponseReader wherever a reader function is expected.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPageInfoReader : Function1<ResponseReader,
    ExhibitorProductsWithCategoryQuery.PageInfo> {
  override operator fun invoke(reader: ResponseReader): ExhibitorProductsWithCategoryQuery.PageInfo
      = ExhibitorProductsWithCategoryQuery.PageInfo.invoke(reader)
}
