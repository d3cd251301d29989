package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import net.pelvevik.androidcolocator.c4.o

/**
 * Result is non-null, so BasicExhibitorInfo.invoke must always return a value.
 */
internal object BasicExhibitorInfoReader : Function1<o, BasicExhibitorInfo> {
  override fun `invoke`(reader: o): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
