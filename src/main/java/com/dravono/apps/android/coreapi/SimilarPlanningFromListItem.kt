package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object SimilarPlanningFromListItem :
    k<ProgramQuery.SimilarPlanning>(1), l<o.b, ProgramQuery.SimilarPlanning> {
    /**
     * List items go through reader.d with SimilarPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: o.b): ProgramQuery.SimilarPlanning =
        reader.d(SimilarPlanningFromResponseReader)
}
