package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Reads a ProductBasicInfo fragment for Node, the same way Node1's reader does.
 */
object NodeFragmentsCompanionProductBasicInfoReader : (ResponseReader) -> ProductBasicInfo {
  override fun invoke(reader: ResponseReader): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
