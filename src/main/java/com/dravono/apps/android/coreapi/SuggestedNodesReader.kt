package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object SuggestedNodesReader : k<GeneralInfoQuery.Node2>(1), l<o.b, GeneralInfoQuery.Node2> {
    /**
     * Returns a non-null Node2 for every list item, parsed by SuggestedNodeReader.
     */
    override fun invoke(reader: o.b): GeneralInfoQuery.Node2 {
        // Each list item is read as a nested object.
        return reader.d(SuggestedNodeReader)
    }
}
