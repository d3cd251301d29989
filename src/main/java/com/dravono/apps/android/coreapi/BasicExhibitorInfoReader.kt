package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Result is non-null, so BasicExhibitorInfo.invoke must always return a value.
 */
internal object BasicExhibitorInfoReader : Function1<o, BasicExhibitorInfo> {
  override fun `invoke`(reader: o): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
