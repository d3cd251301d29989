package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Forwards to ExhibitorQuery.OnDemand's invoke; the object keeps no per-call state.
 */
internal object DataOnDemandReader : k<ExhibitorQuery.OnDemand>(1), l<o, ExhibitorQuery.OnDemand> {
    override fun invoke(reader: o): ExhibitorQuery.OnDemand = ExhibitorQuery.OnDemand.invoke(reader)
}
