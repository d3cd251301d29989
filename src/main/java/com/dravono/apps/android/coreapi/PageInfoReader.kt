package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Internal stateless singleton, so one shared instance serves every PageInfo read.
 */
internal object PageInfoReader : k<PageInfo>(1), l<o, PageInfo> {
    override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
