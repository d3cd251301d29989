package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Forwards the reader to ExhibitorQuery.Exhibitor's invoke; holds no state of its own.
 */
internal object DataExhibitorReader : k<ExhibitorQuery.Exhibitor>(1), l<o, ExhibitorQuery.Exhibitor> {
    override fun invoke(reader: o): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
