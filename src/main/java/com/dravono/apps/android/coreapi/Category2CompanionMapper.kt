/*
 * Exposes ProductViewQuery.Category2.invoke through Apollo's ResponseFieldMapper interface; map
 * only forwards the reader and does no work of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Category2CompanionMapper : ResponseFieldMapper<ProductViewQuery.Category2> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Category2 = ProductViewQuery.Category2.invoke(responseReader)
}
