package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; how Evaluation is parsed is decided entirely by ProgramQuery.Evaluation.invoke.
 */
class EvaluationMapper : m<ProgramQuery.Evaluation> {
  override fun map(responseReader: o): ProgramQuery.Evaluation =
      ProgramQuery.Evaluation.invoke(responseReader)
}
