package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Node.invoke to ResponseFieldMapper; Node's parsing rules stay inside Node.
 */
class NodeMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Node> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.Node = ExhibitorProductsWithCategoryQuery.Node.invoke(responseReader)
}
