package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Builds MyConnectionsQuery.Tag1, not Tag; keep this separate from TagMapper.
 */
class Tag1Mapper : m {
    public override fun map(responseReader: o): Any? =
        MyConnectionsQuery.Tag1.invoke(responseReader)
}
