package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the Fragments holder nested in Product through its own invoke.
 */
public class ProductFragmentsResponseMapper : m<ExhibitorQuery.Product.Fragments> {
  public override fun map(responseReader: o): ExhibitorQuery.Product.Fragments =
          ExhibitorQuery.Product.Fragments.invoke(responseReader)
}
