package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Item parsing is handed entirely to ProductNodeReader, so both always read nodes alike.
 */
internal object ProductNodeListReader : Function1<ResponseReader.ListItemReader,
    ExhibitorProductsWithCategoryQuery.Node> {
  // Each list item is read as a nested object through the node reader.
  @Suppress("NAME_SHADOWING")
override operator fun invoke(reader: ResponseReader.ListItemReader):
      ExhibitorProductsWithCategoryQuery.Node = reader.readObject<ExhibitorProductsWithCategoryQuery.Node>  { reader ->
      ProductNodeReader.invoke(reader)
  }
}
