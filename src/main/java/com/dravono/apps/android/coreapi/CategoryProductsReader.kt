package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

// Reads one product object from a list item.
internal object CategoryProductsReader : k<ExhibitorQuery.Product>(1), l<o.b, ExhibitorQuery.Product> {
    /**
     * Delegates to CategoryProductReader so list items and single products parse identically.
     */
    override fun invoke(reader: o.b): ExhibitorQuery.Product = reader.d(CategoryProductReader)
}
