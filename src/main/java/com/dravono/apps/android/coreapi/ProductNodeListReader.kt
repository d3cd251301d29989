package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Item parsing is handed entirely to ProductNodeReader, so both always read nodes alike.
 */
internal object ProductNodeListReader : Function1<o.b,
    ExhibitorProductsWithCategoryQuery.Node> {
  // Each list item is read as a nested object through the node reader.
  @Suppress("NAME_SHADOWING")
override operator fun invoke(reader: o.b):
      ExhibitorProductsWithCategoryQuery.Node = reader.d<ExhibitorProductsWithCategoryQuery.Node>  { reader ->
      ProductNodeReader.invoke(reader)
  }
}
