package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Lets the shared BasicExhibitorInfo fragment parser be passed where a reader function is
 * expected.
 */
internal object NodeBasicExhibitorInfoReader : k<BasicExhibitorInfo>(1), l<o, BasicExhibitorInfo> {
    override fun invoke(reader: o): BasicExhibitorInfo {
        return BasicExhibitorInfo.invoke(reader)
    }
}
