package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.PreRecorded.invoke.
 */
internal object PreRecordedFromResponseReader : k<ProgramQuery.PreRecorded>(1), l<ResponseReader, ProgramQuery.PreRecorded> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.PreRecorded =
        ProgramQuery.PreRecorded.invoke(reader)
}
