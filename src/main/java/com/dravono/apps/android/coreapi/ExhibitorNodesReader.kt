/*
 * Reads one list item as a Node: the item reader's readObject gets ExhibitorNodeReader, which
 * builds the Node from the object's fields.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ExhibitorNodesReader : Lambda<ExhibitorsListQuery.Node>(1), Function1<ResponseReader.ListItemReader, ExhibitorsListQuery.Node> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorsListQuery.Node {
        return reader.readObject(ExhibitorNodeReader)
    }
}
