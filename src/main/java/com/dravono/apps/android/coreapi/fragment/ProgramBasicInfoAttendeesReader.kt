package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Function-style twin of ProgramBasicInfoAttendeesMapper; both call one constructor.
 */
internal object ProgramBasicInfoAttendeesReader : l<o,
    ProgramBasicInfo.Attendees> {
  override fun invoke(reader: o): ProgramBasicInfo.Attendees =
      ProgramBasicInfo.Attendees(reader)
}
