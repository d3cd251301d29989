package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one item of the nodes list as a nested object.
internal object CoreConnectionsNodesReader : k<Node>(1),
    l<o.b, Node> {
  /**
   * Delegates to CoreConnectionsNodeReader through reader.d, so Node construction lives in one
   * place.
   */
  override fun invoke(reader: o.b): Node = reader.d(CoreConnectionsNodeReader)
}
