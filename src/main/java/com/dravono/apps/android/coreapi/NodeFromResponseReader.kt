/*
 * Turns a response reader into a Node by forwarding it to ProgramQuery.Node.invoke, and
 * NodeFromListItem passes this object to readObject.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NodeFromResponseReader : Lambda<ProgramQuery.Node>(1), Function1<ResponseReader, ProgramQuery.Node> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.Node = ProgramQuery.Node.invoke(reader)
}
