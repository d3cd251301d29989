package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. All parsing is delegated to ProgramQuery.LinkedPlanning.invoke, so field rules
 * live there.
 */
internal object LinkedPlanningFromResponseReader :
    k<ProgramQuery.LinkedPlanning>(1), l<ResponseReader, ProgramQuery.LinkedPlanning> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.LinkedPlanning =
        ProgramQuery.LinkedPlanning.invoke(reader)
}
