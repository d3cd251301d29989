/*
 * Writes each Node2 of a nullable list as an object item through the node's own marshaller, and a
 * null list writes nothing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExhibitorMembersNodesWriter : ((List<ExhibitorQuery.Node2>?, ResponseWriter.ListItemWriter) -> Unit)  {
  override operator fun invoke(list: List<ExhibitorQuery.Node2>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
  }
}
