package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object LinkedPlanningFromListItem :
    k<ProgramQuery.LinkedPlanning>(1), l<o.b, ProgramQuery.LinkedPlanning> {
    /**
     * List items go through reader.d with LinkedPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: o.b): ProgramQuery.LinkedPlanning =
        reader.d(LinkedPlanningFromResponseReader)
}
