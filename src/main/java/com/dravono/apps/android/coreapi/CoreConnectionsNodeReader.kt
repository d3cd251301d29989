package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object CoreConnectionsNodeReader : Lambda<Node>(1),
    Function1<ResponseReader, Node> {
  /**
   * Builds a new Node; CoreConnectionsNodesReader hands this reader to reader.readObject.
   */
  override fun invoke(reader: ResponseReader): Node = Node(reader)
}
