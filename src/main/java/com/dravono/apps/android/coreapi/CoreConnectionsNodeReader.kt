package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object CoreConnectionsNodeReader : k<Node>(1),
    l<ResponseReader, Node> {
  /**
   * Builds a new Node; CoreConnectionsNodesReader hands this reader to reader.d.
   */
  override fun invoke(reader: ResponseReader): Node = Node(reader)
}
