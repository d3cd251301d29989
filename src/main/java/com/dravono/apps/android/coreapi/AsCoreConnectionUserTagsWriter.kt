package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Tag
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

// Writes each tag's marshaller, or null for a missing tag.
internal object AsCoreConnectionUserTagsWriter : k<x>(2),
    p<List<Tag?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(list: List<Tag?>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
    // A null list writes nothing.
    if (list != null) {
      for (listItem in list) {
        // Null tags are passed as null, not skipped, so count and order match.
        listItemWriter.c(listItem?.marshaller())
      }
    }
    return x.a
  }
}
