package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how Evaluation is parsed is decided entirely by ProgramQuery.Evaluation.invoke.
 */
class EvaluationMapper : m<ProgramQuery.Evaluation> {
  override fun map(responseReader: o): ProgramQuery.Evaluation =
      ProgramQuery.Evaluation.invoke(responseReader)
}
