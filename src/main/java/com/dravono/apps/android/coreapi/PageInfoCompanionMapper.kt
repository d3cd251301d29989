/*
 * Exposes ProductViewQuery.PageInfo.invoke through Apollo's ResponseFieldMapper; map forwards the
 * reader and returns the resulting PageInfo unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoCompanionMapper : ResponseFieldMapper<ProductViewQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.PageInfo = ProductViewQuery.PageInfo.invoke(responseReader)
}
