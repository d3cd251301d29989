package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQuerySpeakerOnPlanningFragmentsCompanionInvoke1ProgramBasicInfo1 : Function1<o, ProgramBasicInfo> {
  /**
   * Returns the shared ProgramBasicInfo type from the fragment package.
   */
  override fun invoke(reader: o): ProgramBasicInfo = ProgramBasicInfo.invoke(reader)
}
