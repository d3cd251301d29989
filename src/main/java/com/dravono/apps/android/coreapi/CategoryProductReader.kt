package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Single-object reader; CategoryProductsReader reuses it for every list item.
 */
internal object CategoryProductReader : k<ExhibitorQuery.Product>(1), l<o, ExhibitorQuery.Product> {
    override fun invoke(reader: o): ExhibitorQuery.Product = ExhibitorQuery.Product.invoke(reader)
}
