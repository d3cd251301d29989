package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all reading is left to BasicExhibitorInfo.invoke.
 */
internal object BasicExhibitorInfoReader : (o) -> BasicExhibitorInfo {
  override fun invoke(reader: o): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
