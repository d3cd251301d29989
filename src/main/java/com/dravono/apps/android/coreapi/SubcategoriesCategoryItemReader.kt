package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads a single Category; SubcategoriesCategoriesReader calls it once per list element.
 */
internal object SubcategoriesCategoryItemReader : l<o, ExhibitorQuery.Category> {
  override fun invoke(reader: o): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
