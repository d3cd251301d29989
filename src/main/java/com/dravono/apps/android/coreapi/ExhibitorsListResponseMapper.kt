package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class ExhibitorsListResponseMapper : m {
    /**
     * Identical to DataMapper; both build Data through Data.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Data {
        return ExhibitorsListQuery.Data.invoke(responseReader)
    }
}
