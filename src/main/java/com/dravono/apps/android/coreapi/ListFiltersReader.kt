package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object ListFiltersReader : k<ExhibitorsListQuery.Filter>(1), l<o.b, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: o.b): ExhibitorsListQuery.Filter {
        // Each list item is read as an object through ListFilterReader, giving one Filter.
        return reader.d(ListFilterReader)
    }
}
