/*
 * Wraps the Node factory as a ResponseReader function; ExhibitorNodesReader passes this object to
 * readObject for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ExhibitorNodeReader : Lambda<ExhibitorsListQuery.Node>(1), Function1<ResponseReader, ExhibitorsListQuery.Node> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Node {
        return ExhibitorsListQuery.Node.invoke(reader)
    }
}
