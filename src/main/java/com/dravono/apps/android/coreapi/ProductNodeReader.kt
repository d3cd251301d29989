package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless wrapper that lets the Node factory be passed as a function.
 */
internal object ProductNodeReader : Function1<o, ExhibitorProductsWithCategoryQuery.Node> {
  override operator fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Node =
      ExhibitorProductsWithCategoryQuery.Node.invoke(reader)
}
