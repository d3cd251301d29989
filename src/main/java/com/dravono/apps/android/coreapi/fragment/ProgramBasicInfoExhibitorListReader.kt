package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list element as a nested ExhibitorList object.
internal object ProgramBasicInfoExhibitorListReader : Function1<ResponseReader.ListItemReader,
    ProgramBasicInfo.ExhibitorList> {
  /**
   * Item reader must keep returning ExhibitorList, or this delegation stops compiling.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProgramBasicInfo.ExhibitorList =
      reader.readObject(ProgramBasicInfoExhibitorListItemReader)
}
