package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. All parsing is delegated to ProgramQuery.SimilarPlanning.invoke, so field
 * rules live there.
 */
internal object SimilarPlanningFromResponseReader :
    k<ProgramQuery.SimilarPlanning>(1), l<o, ProgramQuery.SimilarPlanning> {
    override operator fun invoke(reader: o): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(reader)
}
