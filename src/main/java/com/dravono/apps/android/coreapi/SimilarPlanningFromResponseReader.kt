package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. All parsing is delegated to ProgramQuery.SimilarPlanning.invoke, so field
 * rules live there.
 */
internal object SimilarPlanningFromResponseReader :
    k<ProgramQuery.SimilarPlanning>(1), l<ResponseReader, ProgramQuery.SimilarPlanning> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(reader)
}
