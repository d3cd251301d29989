package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object LinkedPlanningsWriter :
    k<x>(2), p<List<ProgramQuery.LinkedPlanning>?, net.pelvevik.androidcolocator.c4.p.b, x> {
    override operator fun invoke(
        list: List<ProgramQuery.LinkedPlanning>?,
        listItemWriter: net.pelvevik.androidcolocator.c4.p.b
    ): x {
        // A null list writes no items. Otherwise each element's marshaller() output is written in
        // list order.
        list?.forEach { listItemWriter.c(it.marshaller()) }
        return x.a
    }
}
