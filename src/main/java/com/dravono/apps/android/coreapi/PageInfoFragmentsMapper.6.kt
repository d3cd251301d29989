package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to the PageInfo fragments holder, returned as untyped Any.
 */
class PageInfoFragmentsMapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.PageInfo.Fragments.invoke(responseReader)
}
