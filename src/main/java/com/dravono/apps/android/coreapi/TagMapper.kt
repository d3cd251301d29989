package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds MyConnectionsQuery.Tag, not Tag1; keep this separate from Tag1Mapper.
 */
class TagMapper : m {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.Tag.invoke(responseReader)
}
