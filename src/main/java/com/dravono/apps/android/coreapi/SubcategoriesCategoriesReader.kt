package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads each element of the categories list as a Category through SubcategoriesCategoryItemReader.
 */
internal object SubcategoriesCategoriesReader : l<o.b, ExhibitorQuery.Category> {
  override fun invoke(reader: o.b): ExhibitorQuery.Category = reader.d(SubcategoriesCategoryItemReader)
}
