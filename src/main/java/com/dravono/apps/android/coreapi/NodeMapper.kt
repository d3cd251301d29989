package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts Node.invoke to m; Node's parsing rules stay inside Node.
 */
class NodeMapper : m<ExhibitorProductsWithCategoryQuery.Node> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Node = ExhibitorProductsWithCategoryQuery.Node.invoke(responseReader)
}
