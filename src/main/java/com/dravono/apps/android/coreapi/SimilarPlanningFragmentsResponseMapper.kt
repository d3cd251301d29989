package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only the Fragments part, through ProgramQuery.SimilarPlanning.Fragments.invoke.
 */
class SimilarPlanningFragmentsResponseMapper :
    m<ProgramQuery.SimilarPlanning.Fragments> {
    override fun map(responseReader: o): ProgramQuery.SimilarPlanning.Fragments =
        ProgramQuery.SimilarPlanning.Fragments.invoke(responseReader)
}
