package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object NodeFromListItem : k<ProgramQuery.Node>(1), l<ResponseReader.ListItemReader, ProgramQuery.Node> {
    /**
     * List items reuse NodeFromResponseReader through reader.d.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.Node =
        reader.readObject(NodeFromResponseReader)
}
