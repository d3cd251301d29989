/*
 * Builds one ProgramBasicInfo.SpeakerList from the given reader; ProgramBasicInfoSpeakerListReader
 * passes it to readObject for each list element.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoSpeakerListItemReader : Function1<ResponseReader,
    ProgramBasicInfo.SpeakerList> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.SpeakerList =
      ProgramBasicInfo.SpeakerList(reader)
}
