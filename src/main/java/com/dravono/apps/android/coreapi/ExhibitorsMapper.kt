package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class ExhibitorsMapper : m {
    /**
     * Delegates entirely to Exhibitors.invoke; this class keeps no state of its own.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Exhibitors {
        return ExhibitorsListQuery.Exhibitors.invoke(responseReader)
    }
}
