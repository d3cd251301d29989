package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object NodeFromListItem : k<ProgramQuery.Node>(1), l<o.b, ProgramQuery.Node> {
    /**
     * List items reuse NodeFromResponseReader through reader.d.
     */
    override operator fun invoke(reader: o.b): ProgramQuery.Node =
        reader.d(NodeFromResponseReader)
}
