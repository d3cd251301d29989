package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Builds one GroupBy per call; the object keeps no state between calls.
 */
internal object ProgramBasicInfoGroupByReader : l<ResponseReader, ProgramBasicInfo.GroupBy> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.GroupBy =
      ProgramBasicInfo.GroupBy(reader)
}
