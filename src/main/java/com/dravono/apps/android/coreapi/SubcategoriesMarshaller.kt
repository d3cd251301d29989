/*
 * Writes each category of a subcategory list as an object through the list item writer, in list
 * order. A null list writes nothing, and because elements are non-null, every element supplies its
 * own marshaller.
 */
package com.dravono.apps.android.coreapi


internal object SubcategoriesMarshaller :
    Function2<List<ExhibitorQuery.Category>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ExhibitorQuery.Category>?,
    listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
  ): Unit {
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
    return Unit
  }
}
