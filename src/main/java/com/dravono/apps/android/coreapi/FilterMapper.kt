package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class FilterMapper : m {
    /**
     * Delegates entirely to Filter.invoke; keep field parsing in that one place.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(responseReader)
    }
}
