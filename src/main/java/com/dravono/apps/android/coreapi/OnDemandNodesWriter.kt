/*
 * Writes a nullable list of nullable Node1 values: a null list writes nothing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OnDemandNodesWriter : ((List<ExhibitorQuery.Node1?>?, ResponseWriter.ListItemWriter) -> Unit)  {
  override operator fun invoke(list: List<ExhibitorQuery.Node1?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null element is handed to writeObject as a null marshaller rather than being skipped.
    list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
  }
}
