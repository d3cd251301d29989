package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to PageInfo1's fragments holder, not PageInfo1 itself.
 */
class PageInfo1FragmentsMapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.PageInfo1.Fragments.invoke(responseReader)
}
