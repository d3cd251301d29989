/*
 * ResponseFieldMapper that builds a similar planning's Fragments by passing the reader to
 * ProgramQuery.SimilarPlanning.Fragments.invoke, and it holds no state between calls.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SimilarPlanningFragmentsResponseMapper :
    ResponseFieldMapper<ProgramQuery.SimilarPlanning.Fragments> {
    override fun map(responseReader: ResponseReader): ProgramQuery.SimilarPlanning.Fragments =
        ProgramQuery.SimilarPlanning.Fragments.invoke(responseReader)
}
