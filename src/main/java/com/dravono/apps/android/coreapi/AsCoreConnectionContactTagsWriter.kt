package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionContactTagsWriter : k<x>(2),
    p<List<Tag1?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(list: List<Tag1?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
    // A null list writes nothing.
    if (list != null) {
      for (listItem in list) {
        // Null tags are passed through as null, not skipped, keeping item count and order.
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return x
  }
}
