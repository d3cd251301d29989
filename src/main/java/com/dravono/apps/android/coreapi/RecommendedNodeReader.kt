/*
 * Reads a ProductViewQuery.Node1 from a ResponseReader via Node1.invoke, and
 * RecommendedNodesReader hands it to readObject for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecommendedNodeReader : Function1<ResponseReader, ProductViewQuery.Node1> {
    override fun invoke(reader: ResponseReader): ProductViewQuery.Node1 = ProductViewQuery.Node1.invoke(reader)
}
