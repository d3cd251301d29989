package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object ExhibitorNodesReader : k<ExhibitorsListQuery.Node>(1), l<ResponseReader.ListItemReader, ExhibitorsListQuery.Node> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorsListQuery.Node {
        // Each list item is read as an object through ExhibitorNodeReader, giving one Node.
        return reader.readObject(ExhibitorNodeReader)
    }
}
