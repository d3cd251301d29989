package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the PageInfo fragment; all parsing is left to PageInfo.invoke.
 */
internal object PageInfo1PageInfoReader : l<o, PageInfo> {
  override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
