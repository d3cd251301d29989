package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The anonymous Function1 passed to reader.readObject builds each list item with Subcategory.invoke, so item
 * parsing stays inside Subcategory.
 */
internal object AsCoreProductCategorySubcategoriesReader : Function1<ResponseReader.ListItemReader, ExhibitorProductsWithCategoryQuery.Subcategory> {
  // Each list item is read as a nested Subcategory object.
  override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorProductsWithCategoryQuery.Subcategory = reader.readObject(object : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.Subcategory> {
    override fun invoke(reader: ResponseReader): ExhibitorProductsWithCategoryQuery.Subcategory = ExhibitorProductsWithCategoryQuery.Subcategory.invoke(reader)
  })
}
