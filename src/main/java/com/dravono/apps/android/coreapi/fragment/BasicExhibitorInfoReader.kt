/*
 * Stateless function object that reads a BasicExhibitorInfo by passing the reader straight to
 * BasicExhibitorInfo.invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BasicExhibitorInfoReader : (ResponseReader) -> BasicExhibitorInfo {
  override fun invoke(reader: ResponseReader): BasicExhibitorInfo = BasicExhibitorInfo.invoke(reader)
}
