/*
 * Adapts ProductViewQuery.Category.invoke to Apollo's ResponseFieldMapper, so map turns a
 * ResponseReader into a Category with no extra processing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryCompanionMapper : ResponseFieldMapper<ProductViewQuery.Category> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Category = ProductViewQuery.Category.invoke(responseReader)
}
