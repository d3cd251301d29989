package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.Roundtable.invoke.
 */
internal object RoundtableFromResponseReader : k<ProgramQuery.Roundtable>(1), l<o, ProgramQuery.Roundtable> {
    override operator fun invoke(reader: o): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(reader)
}
