package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag1
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionContactTagsWriter : k<x>(2),
    p<List<Tag1?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(list: List<Tag1?>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
    // A null list writes nothing.
    if (list != null) {
      for (listItem in list) {
        // Null tags are passed through as null, not skipped, keeping item count and order.
        listItemWriter.c(listItem?.marshaller())
      }
    }
    return x.a
  }
}
