package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object SuggestedNodeReader : k<GeneralInfoQuery.Node2>(1), l<ResponseReader, GeneralInfoQuery.Node2> {
    /**
     * Parsing is delegated to Node2, so its field changes belong there.
     */
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.Node2 {
        return GeneralInfoQuery.Node2.invoke(reader)
    }
}
