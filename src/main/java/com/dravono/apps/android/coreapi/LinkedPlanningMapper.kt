package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; how LinkedPlanning is parsed is decided by ProgramQuery.LinkedPlanning.invoke.
 */
class LinkedPlanningMapper : m<ProgramQuery.LinkedPlanning> {
  override fun map(responseReader: o): ProgramQuery.LinkedPlanning =
      ProgramQuery.LinkedPlanning.invoke(responseReader)
}
