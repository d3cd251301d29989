package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object SuggestedNodesWriter : k<Unit>(2),
    p<List<GeneralInfoQuery.Node2>?, net.pelvevik.androidcolocator.c4.p.b, Unit> {
    /**
     * A null list writes no items. Nodes must be non-null because marshaller() is called on each
     * one.
     */
    override fun invoke(list: List<GeneralInfoQuery.Node2>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b) {
        // Each node is written through its own marshaller.
        list?.forEach { value ->
            listItemWriter.c(value.marshaller())
        }
    }
}
