package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

// Reads each list item as an object through RecommendedNodeReader.
internal object RecommendedNodesReader : Function1<o.b, ProductViewQuery.Node1> {
    override fun invoke(reader: o.b): ProductViewQuery.Node1
        = reader.d(RecommendedNodeReader)
}
