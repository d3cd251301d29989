package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only the Fragments part, through ProgramQuery.SimilarPlanning.Fragments.invoke.
 */
class SimilarPlanningFragmentsResponseMapper :
    m<ProgramQuery.SimilarPlanning.Fragments> {
    override fun map(responseReader: o): ProgramQuery.SimilarPlanning.Fragments =
        ProgramQuery.SimilarPlanning.Fragments.invoke(responseReader)
}
