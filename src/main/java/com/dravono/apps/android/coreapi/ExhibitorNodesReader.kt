package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object ExhibitorNodesReader : k<ExhibitorsListQuery.Node>(1), l<o.ListItemReader, ExhibitorsListQuery.Node> {
    override fun invoke(reader: o.ListItemReader): ExhibitorsListQuery.Node {
        // Each list item is read as an object through ExhibitorNodeReader, giving one Node.
        return reader.readObject(ExhibitorNodeReader)
    }
}
