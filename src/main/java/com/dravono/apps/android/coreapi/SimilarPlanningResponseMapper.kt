package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless mapper that delegates to ProgramQuery.SimilarPlanning.invoke.
 */
class SimilarPlanningResponseMapper : m<ProgramQuery.SimilarPlanning> {
    override fun map(responseReader: o): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(responseReader)
}
