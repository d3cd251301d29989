package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * The anonymous l passed to reader.d builds each list item with Subcategory.invoke, so item
 * parsing stays inside Subcategory.
 */
internal object AsCoreProductCategorySubcategoriesReader : l<o.ListItemReader, ExhibitorProductsWithCategoryQuery.Subcategory> {
  // Each list item is read as a nested Subcategory object.
  override fun invoke(reader: o.ListItemReader): ExhibitorProductsWithCategoryQuery.Subcategory = reader.readObject(object : l<o, ExhibitorProductsWithCategoryQuery.Subcategory> {
    override fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Subcategory = ExhibitorProductsWithCategoryQuery.Subcategory.invoke(reader)
  })
}
