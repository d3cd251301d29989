/*
 * Builds a PageInfo value from a ResponseReader; the mapper has no fields, so its result depends
 * only on the reader and PageInfo.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts PageInfo.invoke to ResponseFieldMapper without adding any parsing steps.
 */
class PageInfoMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.PageInfo = ExhibitorProductsWithCategoryQuery.PageInfo.invoke(responseReader)
}
