package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Builds ProgramBasicInfo.Evaluation; all parsing stays in its reader constructor.
 */
internal object ProgramBasicInfoEvaluationReader : l<o,
    ProgramBasicInfo.Evaluation> {
  override fun invoke(reader: o): ProgramBasicInfo.Evaluation =
      ProgramBasicInfo.Evaluation(reader)
}
