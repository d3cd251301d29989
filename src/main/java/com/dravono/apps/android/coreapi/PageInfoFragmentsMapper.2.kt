package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class PageInfoFragmentsMapper : m {
    /**
     * Reads only the fragment part of PageInfo, through PageInfo.Fragments.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.PageInfo.Fragments {
        return ExhibitorsListQuery.PageInfo.Fragments.invoke(responseReader)
    }
}
