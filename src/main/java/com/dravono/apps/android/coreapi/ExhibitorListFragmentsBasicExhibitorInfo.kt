/*
 * Reader function that builds a BasicExhibitorInfo fragment from the fragment package by
 * forwarding the ResponseReader unchanged to BasicExhibitorInfo.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.apollographql.apollo.api.internal.ResponseReader

private object ExhibitorListFragmentsBasicExhibitorInfo : (ResponseReader) -> BasicExhibitorInfo {
  override operator fun invoke(reader: ResponseReader): BasicExhibitorInfo =
      BasicExhibitorInfo.invoke(reader)
}
