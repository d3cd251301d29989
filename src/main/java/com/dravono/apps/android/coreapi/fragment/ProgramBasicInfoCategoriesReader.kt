package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list element as a nested Category object.
internal object ProgramBasicInfoCategoriesReader : Function1<ResponseReader.ListItemReader,
    ProgramBasicInfo.Category> {
  /**
   * Item reader must keep returning Category, or this delegation stops compiling.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProgramBasicInfo.Category =
      reader.readObject(ProgramBasicInfoCategoriesItemReader)
}
