package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps to MyConnectionsQuery.Data; result is untyped, so callers must cast.
 */
class DataMapper : m {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.Data.invoke(responseReader)
}
