package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class NodeMapper : m {
    /**
     * Delegates entirely to Node.invoke; gives the same result as ExhibitorNodeReader.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Node {
        return ExhibitorsListQuery.Node.invoke(responseReader)
    }
}
