/*
 * Serializes a nullable list of Tag values through a ListItemWriter, visiting the entries in list
 * order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import kotlin.jvm.internal.Lambda

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionUserTagsWriter : Lambda<Unit>(2),
    Function2<List<Tag?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Tag?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and neither does an empty one; a null entry is still written, so
    // two entries with one null give two writes.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return Unit
  }
}
