/*
 * Adapts ProductViewQuery.Node.invoke to Apollo's ResponseFieldMapper, so map builds a Node
 * directly from the ResponseReader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeCompanionMapper : ResponseFieldMapper<ProductViewQuery.Node> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Node = ProductViewQuery.Node.invoke(responseReader)
}
