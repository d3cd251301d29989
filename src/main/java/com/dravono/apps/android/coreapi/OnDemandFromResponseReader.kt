package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated entirely to ProgramQuery.OnDemand.invoke.
 */
internal object OnDemandFromResponseReader : k<ProgramQuery.OnDemand>(1), l<o, ProgramQuery.OnDemand> {
    override operator fun invoke(reader: o): ProgramQuery.OnDemand =
        ProgramQuery.OnDemand.invoke(reader)
}
