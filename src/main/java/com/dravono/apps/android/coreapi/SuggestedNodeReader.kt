/*
 * Singleton one-argument function that builds a Node2 from a response reader, which
 * SuggestedNodesReader hands to readObject for each list item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SuggestedNodeReader : Lambda<GeneralInfoQuery.Node2>(1), Function1<ResponseReader, GeneralInfoQuery.Node2> {
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.Node2 {
        return GeneralInfoQuery.Node2.invoke(reader)
    }
}
