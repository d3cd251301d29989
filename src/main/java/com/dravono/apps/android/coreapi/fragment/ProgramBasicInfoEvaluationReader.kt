package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l

/**
 * Builds ProgramBasicInfo.Evaluation; all parsing stays in its reader constructor.
 */
internal object ProgramBasicInfoEvaluationReader : l<o,
    ProgramBasicInfo.Evaluation> {
  override fun invoke(reader: o): ProgramBasicInfo.Evaluation =
      ProgramBasicInfo.Evaluation(reader)
}
