package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.LiveStream.invoke.
 */
internal object LiveStreamFromResponseReader :
    k<ProgramQuery.LiveStream>(1), l<ResponseReader, ProgramQuery.LiveStream> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.LiveStream =
        ProgramQuery.LiveStream.invoke(reader)
}
