package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to ProductViewQuery.Products, returned as untyped Any.
 */
class ProductsMapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Products.invoke(responseReader)
}
