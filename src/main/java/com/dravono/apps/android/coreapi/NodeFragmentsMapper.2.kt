package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class NodeFragmentsMapper : m {
    /**
     * Reads only a Node's fragment part, through Node.Fragments.invoke.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Node.Fragments {
        return ExhibitorsListQuery.Node.Fragments.invoke(responseReader)
    }
}
