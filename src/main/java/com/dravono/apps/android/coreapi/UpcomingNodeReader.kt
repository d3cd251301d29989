package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object UpcomingNodeReader : k<GeneralInfoQuery.Node>(1), l<o, GeneralInfoQuery.Node> {
    /**
     * Parsing is delegated to Node, so its field changes belong there.
     */
    override fun invoke(reader: o): GeneralInfoQuery.Node {
        return GeneralInfoQuery.Node.invoke(reader)
    }
}
