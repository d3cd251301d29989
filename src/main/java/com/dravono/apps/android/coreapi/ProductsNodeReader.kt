/*
 * Reads a ProductViewQuery.Node from a ResponseReader via Node.invoke, and ProductsNodesReader
 * hands it to readObject for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsNodeReader : Function1<ResponseReader, ProductViewQuery.Node> {
    override fun invoke(reader: ResponseReader): ProductViewQuery.Node = ProductViewQuery.Node.invoke(reader)
}
