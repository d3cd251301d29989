package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import net.pelvevik.androidcolocator.c4.o

/**
 * Same body as PageInfoFragmentsPageInfoReader, so both return the fragment PageInfo.
 */
internal object PageInfo1FragmentsPageInfoReader : Function1<o, PageInfo> {
  override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
