package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class ListMapper : m {
    /**
     * Same parse as DataListReader; both delegate to List.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.List {
        return ExhibitorsListQuery.List.invoke(responseReader)
    }
}
