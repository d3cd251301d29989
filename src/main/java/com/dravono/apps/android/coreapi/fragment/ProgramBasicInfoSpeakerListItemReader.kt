package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Per-element reader handed over by ProgramBasicInfoSpeakerListReader for each entry.
 */
internal object ProgramBasicInfoSpeakerListItemReader : l<o,
    ProgramBasicInfo.SpeakerList> {
  override fun invoke(reader: o): ProgramBasicInfo.SpeakerList =
      ProgramBasicInfo.SpeakerList(reader)
}
