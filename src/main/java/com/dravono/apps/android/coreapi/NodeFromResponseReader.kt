package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.Node.invoke.
 */
internal object NodeFromResponseReader : k<ProgramQuery.Node>(1), l<ResponseReader, ProgramQuery.Node> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.Node = ProgramQuery.Node.invoke(reader)
}
