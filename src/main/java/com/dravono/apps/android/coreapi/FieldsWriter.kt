package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object FieldsWriter :
    k<x>(2), p<List<ProgramQuery.Field>?, net.pelvevik.androidcolocator.c4.p.b, x> {
    override operator fun invoke(
        list: List<ProgramQuery.Field>?,
        listItemWriter: net.pelvevik.androidcolocator.c4.p.b
    ): x {
        // A null list writes no items. Elements are non-null, so marshaller() is called without a
        // safe call.
        list?.forEach { listItemWriter.c(it.marshaller()) }
        return x.a
    }
}
