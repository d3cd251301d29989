/*
 * ResponseFieldMapper for the Fragments type nested in ProgramQuery.LinkedPlanning; map forwards
 * the reader to Fragments.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkedPlanningFragmentsMapper : ResponseFieldMapper<ProgramQuery.LinkedPlanning.Fragments> {
  override fun map(responseReader: ResponseReader): ProgramQuery.LinkedPlanning.Fragments =
      ProgramQuery.LinkedPlanning.Fragments.invoke(responseReader)
}
