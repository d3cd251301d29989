package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Per-element reader handed over by ProgramBasicInfoExhibitorListReader for each entry.
 */
internal object ProgramBasicInfoExhibitorListItemReader : l<o,
    ProgramBasicInfo.ExhibitorList> {
  override fun invoke(reader: o): ProgramBasicInfo.ExhibitorList =
      ProgramBasicInfo.ExhibitorList(reader)
}
