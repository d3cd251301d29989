/*
 * Singleton one-argument function producing ExhibitorQuery.OnDemand from a ResponseReader by
 * forwarding it to OnDemand.invoke unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataOnDemandReader : Lambda<ExhibitorQuery.OnDemand>(1), Function1<ResponseReader, ExhibitorQuery.OnDemand> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.OnDemand = ExhibitorQuery.OnDemand.invoke(reader)
}
