package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to ProductViewQuery.Recommended, returned as untyped Any.
 */
class RecommendedMapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Recommended.invoke(responseReader)
}
