package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads the ProductBasicInfo fragment; parsing is left to ProductBasicInfo.invoke.
 */
internal object ProductFragmentsProductBasicInfoReader :
    l<o, ProductBasicInfo> {
  override fun invoke(reader: o): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
