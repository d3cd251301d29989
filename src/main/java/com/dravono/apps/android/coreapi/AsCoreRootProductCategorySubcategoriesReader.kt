package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Mirrors AsCoreProductCategorySubcategoriesReader, but items are built as Subcategory1, so the
 * two category kinds keep separate item types.
 */
internal object AsCoreRootProductCategorySubcategoriesReader : l<o.ListItemReader, ExhibitorProductsWithCategoryQuery.Subcategory1> {
  // Each list item is read as a nested Subcategory1 object.
  override fun invoke(reader: o.ListItemReader): ExhibitorProductsWithCategoryQuery.Subcategory1 = reader.readObject(object : l<o, ExhibitorProductsWithCategoryQuery.Subcategory1> {
    override fun invoke(reader: o): ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(reader)
  })
}
