package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object SuggestedPageInfoReader : k<GeneralInfoQuery.PageInfo2>(1), l<o, GeneralInfoQuery.PageInfo2> {
    /**
     * Reads the nested page info object; its fields are parsed by PageInfo2.
     */
    override fun invoke(reader: o): GeneralInfoQuery.PageInfo2 {
        return GeneralInfoQuery.PageInfo2.invoke(reader)
    }
}
