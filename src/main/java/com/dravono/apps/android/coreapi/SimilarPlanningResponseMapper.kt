/*
 * ResponseFieldMapper form of the same parse, forwarding the reader to
 * ProgramQuery.SimilarPlanning.invoke as SimilarPlanningFromResponseReader does.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SimilarPlanningResponseMapper : ResponseFieldMapper<ProgramQuery.SimilarPlanning> {
    override fun map(responseReader: ResponseReader): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(responseReader)
}
