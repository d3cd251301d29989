package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object DocumentsWriter :
    k<x>(2), p<List<ProgramQuery.Document?>?, net.pelvevik.androidcolocator.c4.p.b, x> {
    override operator fun invoke(
        list: List<ProgramQuery.Document?>?,
        listItemWriter: net.pelvevik.androidcolocator.c4.p.b
    ): x {
        // Null documents are written as null items
        list?.forEach { listItemWriter.c(it?.marshaller()) }
        // A null list skips the loop and writes nothing, but x.a is still returned.
        return x.a
    }
}
