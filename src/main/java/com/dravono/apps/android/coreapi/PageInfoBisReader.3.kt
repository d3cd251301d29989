package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to PageInfoBis.invoke so the fragment reader can be passed as a function value.
 */
internal object PageInfoBisReader : Function1<o, PageInfoBis> {
    override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
