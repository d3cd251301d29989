package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.OnDemand.invoke.
 */
internal object OnDemandFromResponseReader : k<ProgramQuery.OnDemand>(1), l<ResponseReader, ProgramQuery.OnDemand> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.OnDemand =
        ProgramQuery.OnDemand.invoke(reader)
}
