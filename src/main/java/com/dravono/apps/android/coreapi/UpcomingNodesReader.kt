package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UpcomingNodesReader : Lambda<GeneralInfoQuery.Node>(1), Function1<ResponseReader.ListItemReader, GeneralInfoQuery.Node> {
    /**
     * Returns a non-null Node for every list item, parsed by UpcomingNodeReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): GeneralInfoQuery.Node {
        // Each list item is read as a nested object.
        return reader.readObject(UpcomingNodeReader)
    }
}
