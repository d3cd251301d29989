/*
 * Passes reading a product node to Node.invoke; ProductNodeListReader calls it to read each item
 * of a node list.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductNodeReader : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.Node> {
  override operator fun invoke(reader: ResponseReader): ExhibitorProductsWithCategoryQuery.Node =
      ExhibitorProductsWithCategoryQuery.Node.invoke(reader)
}
