package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the PageInfoBis fragment; all parsing is left to PageInfoBis.invoke.
 */
internal object PageInfo2FragmentsPageInfoBisReader : l<o, PageInfoBis> {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
