package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o

/**
 * Unlike the other PageInfo variants, this one yields PageInfoBis instead of PageInfo.
 */
internal object PageInfo2FragmentsPageInfoBisReader : Function1<o, PageInfoBis> {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.invoke(reader)
}
