/*
 * Parses one category from a response reader through the invoke factory of
 * ExhibitorQuery.Category, for use by SubcategoriesCategoriesReader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubcategoriesCategoryItemReader : Function1<ResponseReader, ExhibitorQuery.Category> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
