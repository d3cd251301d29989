package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object SuggestedNodesReader : k<GeneralInfoQuery.Node2>(1), l<ResponseReader.ListItemReader, GeneralInfoQuery.Node2> {
    /**
     * Returns a non-null Node2 for every list item, parsed by SuggestedNodeReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): GeneralInfoQuery.Node2 {
        // Each list item is read as a nested object.
        return reader.readObject(SuggestedNodeReader)
    }
}
