/*
 * Reads one element of the category list as an object and hands that object's reader to
 * SubcategoriesCategoryItemReader, which builds the category.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubcategoriesCategoriesReader : Function1<ResponseReader.ListItemReader, ExhibitorQuery.Category> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Category = reader.readObject(SubcategoriesCategoryItemReader)
}
