package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.PageInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object CoreConnectionsPageInfoReader : k<PageInfo>(1),
    l<o, PageInfo> {
  /**
   * Builds a new PageInfo from the reader each time it is invoked.
   */
  override fun invoke(reader: o): PageInfo = PageInfo(reader)
}
