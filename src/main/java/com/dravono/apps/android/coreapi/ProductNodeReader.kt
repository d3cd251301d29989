package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless wrapper that lets the Node factory be passed as a function.
 */
internal object ProductNodeReader : Function1<o, ExhibitorProductsWithCategoryQuery.Node> {
  override operator fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Node =
      ExhibitorProductsWithCategoryQuery.Node.invoke(reader)
}
