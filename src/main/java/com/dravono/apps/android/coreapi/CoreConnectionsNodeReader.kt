package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object CoreConnectionsNodeReader : k<Node>(1),
    l<o, Node> {
  /**
   * Builds a new Node; CoreConnectionsNodesReader hands this reader to reader.d.
   */
  override fun invoke(reader: o): Node = Node(reader)
}
