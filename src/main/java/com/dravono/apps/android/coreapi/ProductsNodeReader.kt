package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads a single product Node, which ProductsNodesReader applies to each list item.
 */
internal object ProductsNodeReader : Function1<o, ProductViewQuery.Node> {
    override fun invoke(reader: o): ProductViewQuery.Node = ProductViewQuery.Node.invoke(reader)
}
