package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Reads one Filter object; ListFiltersReader applies it to each list item.
 */
internal object ListFilterReader : k<ExhibitorsListQuery.Filter>(1), l<o, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: o): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(reader)
    }
}
