package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import net.pelvevik.androidcolocator.c4.o

/**
 * This builds the fragment PageInfo, not ExhibitorQuery.PageInfo, despite the shared name.
 */
internal object PageInfoFragmentsPageInfoReader : (o) -> PageInfo {
  override operator fun invoke(reader: o): PageInfo = PageInfo.invoke(
    reader = reader
  )
}
