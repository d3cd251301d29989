package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object SuggestedNodeReader : k<GeneralInfoQuery.Node2>(1), l<o, GeneralInfoQuery.Node2> {
    /**
     * Parsing is delegated to Node2, so its field changes belong there.
     */
    override fun invoke(reader: o): GeneralInfoQuery.Node2 {
        return GeneralInfoQuery.Node2.invoke(reader)
    }
}
