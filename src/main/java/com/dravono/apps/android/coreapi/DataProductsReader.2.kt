package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Builds ExhibitorQuery.Products, a separate type from the per-item ExhibitorQuery.Product.
 */
internal object DataProductsReader : k<ExhibitorQuery.Products>(1), l<o, ExhibitorQuery.Products> {
    override fun invoke(reader: o): ExhibitorQuery.Products = ExhibitorQuery.Products.invoke(reader)
}
