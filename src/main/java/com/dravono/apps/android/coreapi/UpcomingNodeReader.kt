/*
 * Singleton one-argument function that builds a Node from a response reader, which
 * UpcomingNodesReader hands to readObject for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UpcomingNodeReader : Lambda<GeneralInfoQuery.Node>(1), Function1<ResponseReader, GeneralInfoQuery.Node> {
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.Node {
        return GeneralInfoQuery.Node.invoke(reader)
    }
}
