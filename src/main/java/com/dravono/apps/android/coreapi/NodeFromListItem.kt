/*
 * Adapts Node parsing to list elements: the result is whatever readObject returns for the nested
 * object, built by ProgramQuery.Node.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NodeFromListItem : Lambda<ProgramQuery.Node>(1), Function1<ResponseReader.ListItemReader, ProgramQuery.Node> {
    /**
     * List items reuse NodeFromResponseReader through reader.readObject.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.Node =
        reader.readObject(NodeFromResponseReader)
}
