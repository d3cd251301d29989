/*
 * Reader function that builds a ProgramBasicInfo fragment from the fragment package by forwarding
 * the ResponseReader unchanged to ProgramBasicInfo.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

private object LinkedPlanningFragmentsProgramBasicInfo : (ResponseReader) -> ProgramBasicInfo {
  override operator fun invoke(reader: ResponseReader): ProgramBasicInfo =
      ProgramBasicInfo.invoke(reader)
}
