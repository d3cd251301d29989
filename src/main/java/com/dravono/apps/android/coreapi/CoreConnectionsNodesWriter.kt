/*
 * Serializes a nullable list of Node values through a ListItemWriter, visiting the entries in list
 * order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import kotlin.jvm.internal.Lambda

// Writes each node's marshaller, or null for a missing node.
internal object CoreConnectionsNodesWriter : Lambda<Unit>(2),
    Function2<List<Node?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Node?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and neither does an empty one; a null entry is still written, so
    // four entries with two nulls give four writes.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return Unit
  }
}
