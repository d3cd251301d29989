/*
 * Builds a ProgramBasicInfo.Evaluation from the given reader through a stateless singleton
 * function usable as a reader lambda.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramBasicInfoEvaluationReader : Function1<ResponseReader,
    ProgramBasicInfo.Evaluation> {
  override fun invoke(reader: ResponseReader): ProgramBasicInfo.Evaluation =
      ProgramBasicInfo.Evaluation(reader)
}
