/*
 * Writes a list of Subcategory1 items by handing each item's marshaller to writeObject in list
 * order; a null or empty list writes nothing at all.
 */
package com.dravono.apps.android.coreapi


internal object AsCoreRootProductCategorySubcategoriesWriter : Function2<List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ExhibitorProductsWithCategoryQuery.Subcategory1>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
    return Unit
  }
}
