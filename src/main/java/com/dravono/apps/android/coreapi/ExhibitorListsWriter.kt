package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object ExhibitorListsWriter :
    k<x>(2), p<List<ProgramQuery.ExhibitorList?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
    override operator fun invoke(
        list: List<ProgramQuery.ExhibitorList?>?,
        listItemWriter: net.pelvevik.androidcolocator.c4.p.b
    ): x {
        // Null exhibitor lists are written as null items
        list?.forEach { listItemWriter.c(it?.marshaller()) }
        // A null list skips the loop and writes nothing, but x.a is still returned.
        return x.a
    }
}
