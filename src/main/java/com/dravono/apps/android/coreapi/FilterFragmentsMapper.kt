package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class FilterFragmentsMapper : m {
    /**
     * Reads only the fragment part of a Filter, through Filter.Fragments.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Filter.Fragments {
        return ExhibitorsListQuery.Filter.Fragments.invoke(responseReader)
    }
}
