package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. All parsing is delegated to ProgramQuery.SimilarPlanning.invoke, so field
 * rules live there.
 */
internal object SimilarPlanningFromResponseReader :
    k<ProgramQuery.SimilarPlanning>(1), l<o, ProgramQuery.SimilarPlanning> {
    override operator fun invoke(reader: o): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(reader)
}
