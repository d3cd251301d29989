package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.Product.invoke.
 */
class ProductMapper : m<ExhibitorData.Product> {
  override fun map(responseReader: o): ExhibitorData.Product = ExhibitorData.Product.invoke(responseReader)
}
