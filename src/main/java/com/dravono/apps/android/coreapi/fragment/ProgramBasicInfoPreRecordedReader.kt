package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Forwards the reader unchanged to the PreRecorded constructor, which does parsing.
 */
internal object ProgramBasicInfoPreRecordedReader : l<o,
    ProgramBasicInfo.PreRecorded> {
  override fun invoke(reader: o): ProgramBasicInfo.PreRecorded =
      ProgramBasicInfo.PreRecorded(reader)
}
