package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Per-element reader handed over by ProgramBasicInfoExhibitorListReader for each entry.
 */
internal object ProgramBasicInfoExhibitorListItemReader : l<ResponseReader,
    ProgramBasicInfo.ExhibitorList> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.ExhibitorList =
      ProgramBasicInfo.ExhibitorList(reader)
}
