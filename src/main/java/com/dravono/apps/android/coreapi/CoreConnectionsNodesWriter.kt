package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

// Writes each node's marshaller, or null for a missing node.
internal object CoreConnectionsNodesWriter : k<x>(2),
    p<List<Node?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
  override fun invoke(list: List<Node?>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
    // A null list writes nothing.
    if (list != null) {
      for (listItem in list) {
        // Null nodes are passed as null, not skipped, so count and order match.
        listItemWriter.c(listItem?.marshaller())
      }
    }
    return x.a
  }
}
