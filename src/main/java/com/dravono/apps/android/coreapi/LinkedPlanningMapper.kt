/*
 * ResponseFieldMapper producing ProgramQuery.LinkedPlanning; map passes the ResponseReader
 * unchanged to LinkedPlanning.invoke and returns its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkedPlanningMapper : ResponseFieldMapper<ProgramQuery.LinkedPlanning> {
  override fun map(responseReader: ResponseReader): ProgramQuery.LinkedPlanning =
      ProgramQuery.LinkedPlanning.invoke(responseReader)
}
