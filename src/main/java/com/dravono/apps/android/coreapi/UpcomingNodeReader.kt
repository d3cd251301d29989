package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object UpcomingNodeReader : k<GeneralInfoQuery.Node>(1), l<ResponseReader, GeneralInfoQuery.Node> {
    /**
     * Parsing is delegated to Node, so its field changes belong there.
     */
    override fun invoke(reader: ResponseReader): GeneralInfoQuery.Node {
        return GeneralInfoQuery.Node.invoke(reader)
    }
}
