package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all reading is left to BasicExhibitorInfo.invoke.
 */
internal object BasicExhibitorInfoReader : (o) -> BasicExhibitorInfo {
  override fun invoke(reader: o): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
