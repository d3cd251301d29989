/*
 * Adapts ProductViewQuery.List.invoke to Apollo's ResponseFieldMapper, so map turns a
 * ResponseReader into a List unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListCompanionMapper : ResponseFieldMapper<ProductViewQuery.List> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.List = ProductViewQuery.List.invoke(responseReader)
}
