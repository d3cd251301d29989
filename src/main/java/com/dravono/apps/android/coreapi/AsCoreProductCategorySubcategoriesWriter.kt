/*
 * Writes a list of Subcategory items by handing each item's marshaller to writeObject in list
 * order; a null or empty list writes nothing.
 */
package com.dravono.apps.android.coreapi


internal object AsCoreProductCategorySubcategoriesWriter : Function2<List<ExhibitorProductsWithCategoryQuery.Subcategory>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
    return Unit
  }
}
