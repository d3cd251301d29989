package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as an object through RecommendedNodeReader.
internal object RecommendedNodesReader : Function1<ResponseReader.ListItemReader, ProductViewQuery.Node1> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProductViewQuery.Node1
        = reader.readObject(RecommendedNodeReader)
}
