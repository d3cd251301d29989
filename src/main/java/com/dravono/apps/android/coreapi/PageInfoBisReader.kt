package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Lets the shared PageInfoBis fragment parser be passed where a reader function is expected.
 */
internal object PageInfoBisReader : k<PageInfoBis>(1), l<o, PageInfoBis> {
    override fun invoke(reader: o): PageInfoBis {
        return PageInfoBis.invoke(reader)
    }
}
