package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Per-element reader handed over by ProgramBasicInfoCategoriesReader for each entry.
 */
internal object ProgramBasicInfoCategoriesItemReader : l<o,
    ProgramBasicInfo.Category> {
  override fun invoke(reader: o): ProgramBasicInfo.Category =
      ProgramBasicInfo.Category(reader)
}
