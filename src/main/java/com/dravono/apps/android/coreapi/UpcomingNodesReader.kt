package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object UpcomingNodesReader : k<GeneralInfoQuery.Node>(1), l<o.b, GeneralInfoQuery.Node> {
    /**
     * Returns a non-null Node for every list item, parsed by UpcomingNodeReader.
     */
    override fun invoke(reader: o.b): GeneralInfoQuery.Node {
        // Each list item is read as a nested object.
        return reader.d(UpcomingNodeReader)
    }
}
