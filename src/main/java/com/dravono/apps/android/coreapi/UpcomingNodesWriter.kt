package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.nk.p
import net.pelvevik.androidcolocator.ok.k

internal object UpcomingNodesWriter : k<Unit>(2),
    p<List<GeneralInfoQuery.Node?>?, net.pelvevik.androidcolocator.c4.p.b, Unit> {
    /**
     * A null list writes no items. Unlike the Suggested writer, single items here may be null.
     */
    override fun invoke(list: List<GeneralInfoQuery.Node?>?, listItemWriter: net.pelvevik.androidcolocator.c4.p.b) {
        // Null nodes are written as null items.
        list?.forEach { value ->
            listItemWriter.c(value?.marshaller())
        }
    }
}
