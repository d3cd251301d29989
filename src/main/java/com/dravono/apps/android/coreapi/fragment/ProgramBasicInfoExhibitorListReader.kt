package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

// Reads each list element as a nested ExhibitorList object.
internal object ProgramBasicInfoExhibitorListReader : l<ResponseReader.ListItemReader,
    ProgramBasicInfo.ExhibitorList> {
  /**
   * Item reader must keep returning ExhibitorList, or this delegation stops compiling.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProgramBasicInfo.ExhibitorList =
      reader.readObject(ProgramBasicInfoExhibitorListItemReader)
}
