package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.ck.x
import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object ListFiltersWriter : k<x>(2), p<List<ExhibitorsListQuery.Filter>?, net.pelvevik.androidcolocator.c4.p.b, x> {
    override fun invoke(list: List<ExhibitorsListQuery.Filter>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b): x {
        // A null list is skipped like an empty one; each Filter is written in order through its
        // own marshaller.
        list?.forEach { it ->
            listItemWriter.c(it.marshaller())
        }
        return x.a
    }
}
