package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object ExhibitorNodesReader : k<ExhibitorsListQuery.Node>(1), l<o.b, ExhibitorsListQuery.Node> {
    override fun invoke(reader: o.b): ExhibitorsListQuery.Node {
        // Each list item is read as an object through ExhibitorNodeReader, giving one Node.
        return reader.d(ExhibitorNodeReader)
    }
}
