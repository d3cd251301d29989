/*
 * Function object that builds an OnDemand from a response reader by forwarding the reader to
 * ProgramQuery.OnDemand.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OnDemandFromResponseReader : Lambda<ProgramQuery.OnDemand>(1), Function1<ResponseReader, ProgramQuery.OnDemand> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.OnDemand =
        ProgramQuery.OnDemand.invoke(reader)
}
