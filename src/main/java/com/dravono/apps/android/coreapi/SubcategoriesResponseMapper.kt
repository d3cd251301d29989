package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds ExhibitorQuery.Subcategories from the response reader through Subcategories.invoke.
 */
public class SubcategoriesResponseMapper : m<ExhibitorQuery.Subcategories> {
  public override fun map(responseReader: o): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(responseReader)
}
