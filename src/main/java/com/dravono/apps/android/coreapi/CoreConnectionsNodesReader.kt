package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

// Reads one item of the nodes list as a nested object.
internal object CoreConnectionsNodesReader : k<Node>(1),
    l<ResponseReader.ListItemReader, Node> {
  /**
   * Delegates to CoreConnectionsNodeReader through reader.d, so Node construction lives in one
   * place.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Node = reader.readObject(CoreConnectionsNodeReader)
}
