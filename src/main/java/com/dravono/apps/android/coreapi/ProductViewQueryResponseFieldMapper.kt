package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class ProductViewQueryResponseFieldMapper : m {
    /**
     * Maps the reader to the top-level ProductViewQuery.Data.
     */
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Data.invoke(responseReader)
}
