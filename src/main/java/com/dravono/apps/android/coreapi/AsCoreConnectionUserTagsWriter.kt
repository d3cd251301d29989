package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import kotlin.Unit as x
import kotlin.Function2 as p
import kotlin.jvm.internal.Lambda as k

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionUserTagsWriter : k<x>(2),
    p<List<Tag?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, x> {
  override fun invoke(list: List<Tag?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter): x {
    // A null list writes nothing.
    if (list != null) {
      for (listItem in list) {
        // Null tags are passed as null, not skipped, so count and order match.
        listItemWriter.writeObject(listItem?.marshaller())
      }
    }
    return x
  }
}
