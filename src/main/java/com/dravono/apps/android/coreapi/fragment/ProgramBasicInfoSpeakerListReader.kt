package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

// Reads each list element as a nested SpeakerList object.
internal object ProgramBasicInfoSpeakerListReader : l<ResponseReader.ListItemReader,
    ProgramBasicInfo.SpeakerList> {
  /**
   * Item reader must keep returning SpeakerList, or this delegation stops compiling.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProgramBasicInfo.SpeakerList =
      reader.readObject(ProgramBasicInfoSpeakerListItemReader)
}
