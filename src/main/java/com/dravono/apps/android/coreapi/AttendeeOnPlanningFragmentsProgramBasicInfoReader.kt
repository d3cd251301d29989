/*
 * Function object of arity one that reads a ProgramBasicInfo fragment by passing the
 * ResponseReader to ProgramBasicInfo.invoke, so it can be used wherever a reader lambda is
 * expected.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import kotlin.jvm.internal.Lambda

internal object AttendeeOnPlanningFragmentsProgramBasicInfoReader : Lambda<ProgramBasicInfo>(1),
    Function1<ResponseReader, ProgramBasicInfo> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo = ProgramBasicInfo.invoke(reader)
}
