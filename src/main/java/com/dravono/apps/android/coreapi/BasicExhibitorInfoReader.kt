/*
 * Adapts BasicExhibitorInfo.invoke into a function object, so a response reader goes in and a
 * BasicExhibitorInfo fragment comes out.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object BasicExhibitorInfoReader : Function1<ResponseReader, BasicExhibitorInfo> {
  override fun `invoke`(reader: ResponseReader): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
