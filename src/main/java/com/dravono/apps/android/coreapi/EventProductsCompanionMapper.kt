/*
 * Adapts ProductViewQuery.EventProducts.invoke to Apollo's ResponseFieldMapper; map simply
 * forwards the given ResponseReader and returns the resulting EventProducts.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventProductsCompanionMapper : ResponseFieldMapper<ProductViewQuery.EventProducts> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.EventProducts = ProductViewQuery.EventProducts.invoke(responseReader)
}
