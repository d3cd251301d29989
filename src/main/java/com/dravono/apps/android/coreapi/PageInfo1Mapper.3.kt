package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to ProductViewQuery.PageInfo1, returned as untyped Any.
 */
class PageInfo1Mapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.PageInfo1.invoke(responseReader)
}
