package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; how ExhibitorList is parsed is decided by ProgramQuery.ExhibitorList.invoke.
 */
class ExhibitorListMapper : m<ProgramQuery.ExhibitorList> {
  override fun map(responseReader: o): ProgramQuery.ExhibitorList =
      ProgramQuery.ExhibitorList.invoke(responseReader)
}
