package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Singleton with no state, wrapping List.invoke so it can be passed as a reader function.
 */
internal object DataListReader : k<ExhibitorsListQuery.List>(1), l<o, ExhibitorsListQuery.List> {
    override fun invoke(reader: o): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(reader)
    }
}
