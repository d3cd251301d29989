package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Calls PageInfoBis through its companion explicitly and passes the reader through unchanged.
 */
internal object NotificationsQueryPageInfoFragmentsPageInfoBis : k<PageInfoBis>(1),
    l<o, PageInfoBis> {
  override fun invoke(reader: o): PageInfoBis = PageInfoBis.Companion.invoke(reader)
}
