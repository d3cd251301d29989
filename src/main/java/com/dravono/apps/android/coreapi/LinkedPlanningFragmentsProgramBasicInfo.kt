package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds the shared ProgramBasicInfo fragment rather than a ProgramQuery-nested class.
 */
private object LinkedPlanningFragmentsProgramBasicInfo : (o) -> ProgramBasicInfo {
  override operator fun invoke(reader: o): ProgramBasicInfo =
      ProgramBasicInfo.invoke(reader)
}
