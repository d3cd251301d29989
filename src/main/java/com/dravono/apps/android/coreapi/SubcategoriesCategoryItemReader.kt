package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Reads a single Category; SubcategoriesCategoriesReader calls it once per list element.
 */
internal object SubcategoriesCategoryItemReader : l<o, ExhibitorQuery.Category> {
  override fun invoke(reader: o): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
