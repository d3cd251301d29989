package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only LinkedPlanning.Fragments; the outer fields are handled by LinkedPlanningMapper.
 */
class LinkedPlanningFragmentsMapper : m<ProgramQuery.LinkedPlanning.Fragments> {
  override fun map(responseReader: o): ProgramQuery.LinkedPlanning.Fragments =
      ProgramQuery.LinkedPlanning.Fragments.invoke(responseReader)
}
