/*
 * Exposes ProductViewQuery.Node1.invoke through Apollo's ResponseFieldMapper; map forwards the
 * reader and returns the resulting Node1 without extra work.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1CompanionMapper : ResponseFieldMapper<ProductViewQuery.Node1> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Node1 = ProductViewQuery.Node1.invoke(responseReader)
}
