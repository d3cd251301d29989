package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.Roundtable.invoke.
 */
internal object RoundtableFromResponseReader : k<ProgramQuery.Roundtable>(1), l<ResponseReader, ProgramQuery.Roundtable> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(reader)
}
