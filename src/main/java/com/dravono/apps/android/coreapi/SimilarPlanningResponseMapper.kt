package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless mapper that delegates to ProgramQuery.SimilarPlanning.invoke.
 */
class SimilarPlanningResponseMapper : m<ProgramQuery.SimilarPlanning> {
    override fun map(responseReader: o): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(responseReader)
}
