package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps the reader to ProductViewQuery.Subcategories, returned as untyped Any.
 */
class SubcategoriesMapper : m {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Subcategories.invoke(responseReader)
}
