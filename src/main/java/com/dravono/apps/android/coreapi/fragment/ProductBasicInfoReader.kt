package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all reading is left to ProductBasicInfo.invoke.
 */
internal object ProductBasicInfoReader : (o) -> ProductBasicInfo {
  override fun invoke(reader: o): ProductBasicInfo = ProductBasicInfo.invoke(reader)
}
