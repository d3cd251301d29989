package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Singleton with no state, so PageInfo.invoke can be passed as a reader function.
 */
internal object ExhibitorPageInfoReader : k<ExhibitorsListQuery.PageInfo>(1), l<o, ExhibitorsListQuery.PageInfo> {
    override fun invoke(reader: o): ExhibitorsListQuery.PageInfo {
        return ExhibitorsListQuery.PageInfo.invoke(reader)
    }
}
