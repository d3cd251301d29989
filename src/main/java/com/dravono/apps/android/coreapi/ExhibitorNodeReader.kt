package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Reads one Node object; ExhibitorNodesReader applies it to each list item.
 */
internal object ExhibitorNodeReader : k<ExhibitorsListQuery.Node>(1), l<o, ExhibitorsListQuery.Node> {
    override fun invoke(reader: o): ExhibitorsListQuery.Node {
        return ExhibitorsListQuery.Node.invoke(reader)
    }
}
