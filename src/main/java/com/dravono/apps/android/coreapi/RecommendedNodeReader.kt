package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads a single Node1, the node type for Recommended, not Products' Node.
 */
internal object RecommendedNodeReader : Function1<o, ProductViewQuery.Node1> {
    override fun invoke(reader: o): ProductViewQuery.Node1 = ProductViewQuery.Node1.invoke(reader)
}
