package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Per-element reader handed over by ProgramBasicInfoSpeakerListReader for each entry.
 */
internal object ProgramBasicInfoSpeakerListItemReader : l<ResponseReader,
    ProgramBasicInfo.SpeakerList> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.SpeakerList =
      ProgramBasicInfo.SpeakerList(reader)
}
