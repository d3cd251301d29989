package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.Products from the response reader through Products.invoke.
 */
public class ProductsResponseMapper : m<ExhibitorQuery.Products> {
  public override fun map(responseReader: o): ExhibitorQuery.Products =
          ExhibitorQuery.Products.invoke(responseReader)
}
