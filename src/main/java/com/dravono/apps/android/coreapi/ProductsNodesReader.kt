package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

// Reads each list item as an object through ProductsNodeReader.
internal object ProductsNodesReader : Function1<o.b, ProductViewQuery.Node> {
    override fun invoke(reader: o.b): ProductViewQuery.Node
        = reader.d(ProductsNodeReader)
}
