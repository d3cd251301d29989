package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Name says Attendees, but it builds ProgramBasicInfo.PageInfo from the reader.
 */
internal object ProgramBasicInfoAttendeesPageInfoReader : l<o,
    ProgramBasicInfo.PageInfo> {
  override fun invoke(reader: o): ProgramBasicInfo.PageInfo =
      ProgramBasicInfo.PageInfo(reader)
}
