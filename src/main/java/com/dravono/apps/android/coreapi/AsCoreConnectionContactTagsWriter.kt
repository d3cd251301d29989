/*
 * Serializes a nullable list of Tag1 values through a ListItemWriter, visiting the entries in list
 * order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import kotlin.jvm.internal.Lambda

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionContactTagsWriter : Lambda<Unit>(2),
    Function2<List<Tag1?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Tag1?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and neither does an empty one; a null entry is still written, so
    // three entries with one null give three writes.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return Unit
  }
}
