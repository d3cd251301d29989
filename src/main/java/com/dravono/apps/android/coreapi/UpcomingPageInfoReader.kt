package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object UpcomingPageInfoReader : k<GeneralInfoQuery.PageInfo>(1), l<o, GeneralInfoQuery.PageInfo> {
    /**
     * Reads the nested page info object; PageInfo parses its fields.
     */
    override fun invoke(reader: o): GeneralInfoQuery.PageInfo {
        return GeneralInfoQuery.PageInfo.invoke(reader)
    }
}
