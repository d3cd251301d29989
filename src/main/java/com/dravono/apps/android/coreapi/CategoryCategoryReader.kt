package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless singleton that forwards the reader to ExhibitorQuery.Category1's own invoke.
 */
internal object CategoryCategoryReader : k<ExhibitorQuery.Category1>(1), l<o, ExhibitorQuery.Category1> {
    override fun invoke(reader: o): ExhibitorQuery.Category1 = ExhibitorQuery.Category1.invoke(reader)
}
