package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; only the Fragments part of Product is built here.
 */
class ProductFragmentsMapper : m<ExhibitorData.Product.Fragments> {
  override fun map(responseReader: o): ExhibitorData.Product.Fragments =
    ExhibitorData.Product.Fragments.invoke(responseReader)
}
