package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class PageInfoMapper : m {
    /**
     * Delegates entirely to PageInfo.invoke; same parse as ExhibitorPageInfoReader.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.PageInfo {
        return ExhibitorsListQuery.PageInfo.invoke(responseReader)
    }
}
