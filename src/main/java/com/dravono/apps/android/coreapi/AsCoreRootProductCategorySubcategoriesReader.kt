/*
 * Reads one list item as a Subcategory1 by opening it as a nested object and handing the inner
 * reader to Subcategory1.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCoreRootProductCategorySubcategoriesReader : Function1<ResponseReader.ListItemReader, ExhibitorProductsWithCategoryQuery.Subcategory1> {
  // Each list item is read as a nested Subcategory1 object.
  override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorProductsWithCategoryQuery.Subcategory1 = reader.readObject(object : Function1<ResponseReader, ExhibitorProductsWithCategoryQuery.Subcategory1> {
    // Item parsing stays inside Subcategory1, so changes to its fields need no edit here.
    override fun invoke(reader: ResponseReader): ExhibitorProductsWithCategoryQuery.Subcategory1 = ExhibitorProductsWithCategoryQuery.Subcategory1.invoke(reader)
  })
}
