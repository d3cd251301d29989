package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the shared PageInfoBis type from the fragment package, not a type nested in the query.
 */
internal object PageInfoFragmentsPageInfoBisReader : l<o, PageInfoBis> {
  override fun invoke(reader: o) = PageInfoBis.invoke(reader)
}
