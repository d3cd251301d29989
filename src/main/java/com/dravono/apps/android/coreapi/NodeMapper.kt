package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapts Node.invoke to m; Node's parsing rules stay inside Node.
 */
class NodeMapper : m<ExhibitorProductsWithCategoryQuery.Node> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Node = ExhibitorProductsWithCategoryQuery.Node.invoke(responseReader)
}
