package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

// Reads each list item as an object through RecommendedNodeReader.
internal object RecommendedNodesReader : Function1<o.ListItemReader, ProductViewQuery.Node1> {
    override fun invoke(reader: o.ListItemReader): ProductViewQuery.Node1
        = reader.readObject(RecommendedNodeReader)
}
