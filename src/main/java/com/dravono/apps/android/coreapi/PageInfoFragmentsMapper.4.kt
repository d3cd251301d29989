package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Result is typed Any?, so callers must cast to the fragments type.
 */
class PageInfoFragmentsMapper : m {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.PageInfo.Fragments.invoke(responseReader)
}
