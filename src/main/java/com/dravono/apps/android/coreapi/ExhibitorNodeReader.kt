package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Reads one Node object; ExhibitorNodesReader applies it to each list item.
 */
internal object ExhibitorNodeReader : k<ExhibitorsListQuery.Node>(1), l<ResponseReader, ExhibitorsListQuery.Node> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Node {
        return ExhibitorsListQuery.Node.invoke(reader)
    }
}
