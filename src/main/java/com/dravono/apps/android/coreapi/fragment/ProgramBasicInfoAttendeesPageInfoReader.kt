package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Name says Attendees, but it builds ProgramBasicInfo.PageInfo from the reader.
 */
internal object ProgramBasicInfoAttendeesPageInfoReader : l<ResponseReader,
    ProgramBasicInfo.PageInfo> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.PageInfo =
      ProgramBasicInfo.PageInfo(reader)
}
