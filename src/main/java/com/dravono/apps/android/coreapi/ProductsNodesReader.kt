package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as an object through ProductsNodeReader.
internal object ProductsNodesReader : Function1<ResponseReader.ListItemReader, ProductViewQuery.Node> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProductViewQuery.Node
        = reader.readObject(ProductsNodeReader)
}
