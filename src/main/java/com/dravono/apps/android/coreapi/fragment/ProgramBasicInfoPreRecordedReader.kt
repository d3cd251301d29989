package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Forwards the reader unchanged to the PreRecorded constructor, which does parsing.
 */
internal object ProgramBasicInfoPreRecordedReader : l<ResponseReader,
    ProgramBasicInfo.PreRecorded> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.PreRecorded =
      ProgramBasicInfo.PreRecorded(reader)
}
