package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Forwards to ExhibitorQuery.OnDemand's invoke; the object keeps no per-call state.
 */
internal object DataOnDemandReader : k<ExhibitorQuery.OnDemand>(1), l<ResponseReader, ExhibitorQuery.OnDemand> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.OnDemand = ExhibitorQuery.OnDemand.invoke(reader)
}
