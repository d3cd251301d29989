package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Fragments are parsed by Node.Fragments.invoke; this mapper adds no handling of its own.
 */
class NodeFragmentsMapper : m<ExhibitorProductsWithCategoryQuery.Node.Fragments> {
  override fun map(responseReader: o): ExhibitorProductsWithCategoryQuery.Node.Fragments = ExhibitorProductsWithCategoryQuery.Node.Fragments.invoke(responseReader)
}
