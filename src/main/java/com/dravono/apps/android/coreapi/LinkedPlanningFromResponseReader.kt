package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. All parsing is delegated to ProgramQuery.LinkedPlanning.invoke, so field rules
 * live there.
 */
internal object LinkedPlanningFromResponseReader :
    k<ProgramQuery.LinkedPlanning>(1), l<o, ProgramQuery.LinkedPlanning> {
    override operator fun invoke(reader: o): ProgramQuery.LinkedPlanning =
        ProgramQuery.LinkedPlanning.invoke(reader)
}
