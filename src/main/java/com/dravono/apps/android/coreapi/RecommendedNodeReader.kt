package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Reads a single Node1, the node type for Recommended, not Products' Node.
 */
internal object RecommendedNodeReader : Function1<o, ProductViewQuery.Node1> {
    override fun invoke(reader: o): ProductViewQuery.Node1 = ProductViewQuery.Node1.invoke(reader)
}
