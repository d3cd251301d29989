/*
 * ResponseFieldMapper producing ProgramQuery.Evaluation; map only forwards the ResponseReader to
 * Evaluation.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EvaluationMapper : ResponseFieldMapper<ProgramQuery.Evaluation> {
  override fun map(responseReader: ResponseReader): ProgramQuery.Evaluation =
      ProgramQuery.Evaluation.invoke(responseReader)
}
