package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SuggestedNodesReader : Lambda<GeneralInfoQuery.Node2>(1), Function1<ResponseReader.ListItemReader, GeneralInfoQuery.Node2> {
    /**
     * Returns a non-null Node2 for every list item, parsed by SuggestedNodeReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): GeneralInfoQuery.Node2 {
        // Each list item is read as a nested object.
        return reader.readObject(SuggestedNodeReader)
    }
}
