package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; all reading is left to ProductBasicInfo.invoke.
 */
internal object ProductBasicInfoReader : (o) -> ProductBasicInfo {
  override fun invoke(reader: o): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
