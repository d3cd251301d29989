package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import net.pelvevik.androidcolocator.c4.o

/**
 * Returns fragment.PageInfo, which differs from GeneralInfoQuery.PageInfo despite the shared name.
 */
internal object PageInfoFragmentsPageInfoReader : Function1<o, PageInfo> {
  override fun invoke(reader: o): PageInfo = PageInfo.invoke(reader)
}
