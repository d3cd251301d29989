package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Function-style twin of ProgramBasicInfoAttendeesMapper; both call one constructor.
 */
internal object ProgramBasicInfoAttendeesReader : l<ResponseReader,
    ProgramBasicInfo.Attendees> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Attendees =
      ProgramBasicInfo.Attendees(reader)
}
