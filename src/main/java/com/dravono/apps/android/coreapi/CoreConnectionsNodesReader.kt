package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one item of the nodes list as a nested object.
internal object CoreConnectionsNodesReader : Lambda<Node>(1),
    Function1<ResponseReader.ListItemReader, Node> {
  /**
   * Delegates to CoreConnectionsNodeReader through reader.readObject, so Node construction lives in one
   * place.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Node = reader.readObject(CoreConnectionsNodeReader)
}
