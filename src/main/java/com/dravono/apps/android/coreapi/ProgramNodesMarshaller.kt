/*
 * Writes each node of a program node list as an object through the list item writer, in list
 * order. A null list writes nothing, and a null element passes null to writeObject.
 */
package com.dravono.apps.android.coreapi


internal object ProgramNodesMarshaller :
    Function2<List<ExhibitorQuery.Node?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ExhibitorQuery.Node?>?,
    listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
  ): Unit {
    if (list != null) {
      list.forEach { listItem ->
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return Unit
  }
}
