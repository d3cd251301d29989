package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.Product from the response reader through Product.invoke.
 */
public class ProductResponseMapper : m<ExhibitorQuery.Product> {
  public override fun map(responseReader: o): ExhibitorQuery.Product =
          ExhibitorQuery.Product.invoke(responseReader)
}
