/*
 * Adapts ProductViewQuery.Category1.invoke to Apollo's ResponseFieldMapper, so map builds a
 * Category1 straight from the given ResponseReader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Category1CompanionMapper : ResponseFieldMapper<ProductViewQuery.Category1> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Category1 = ProductViewQuery.Category1.invoke(responseReader)
}
