package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

// Reads each list item as an object through ProductsNodeReader.
internal object ProductsNodesReader : Function1<o.ListItemReader, ProductViewQuery.Node> {
    override fun invoke(reader: o.ListItemReader): ProductViewQuery.Node
        = reader.readObject(ProductsNodeReader)
}
