/*
 * Wraps invoke of the fragment-package ProgramBasicInfo as a Function1 that takes a ResponseReader
 * and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQuerySpeakerOnPlanningFragmentsCompanionInvoke1ProgramBasicInfo1 : Function1<ResponseReader, ProgramBasicInfo> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo = ProgramBasicInfo.invoke(reader)
}
