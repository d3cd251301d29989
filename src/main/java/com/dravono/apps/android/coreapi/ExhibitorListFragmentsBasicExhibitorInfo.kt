package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds the shared BasicExhibitorInfo fragment type rather than a ProgramQuery-nested class.
 */
private object ExhibitorListFragmentsBasicExhibitorInfo : (o) -> BasicExhibitorInfo {
  override operator fun invoke(reader: o): BasicExhibitorInfo =
      BasicExhibitorInfo.invoke(reader)
}
