package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list element as a nested SpeakerList object.
internal object ProgramBasicInfoSpeakerListReader : Function1<ResponseReader.ListItemReader,
    ProgramBasicInfo.SpeakerList> {
  /**
   * Item reader must keep returning SpeakerList, or this delegation stops compiling.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProgramBasicInfo.SpeakerList =
      reader.readObject(ProgramBasicInfoSpeakerListItemReader)
}
