package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps only ExhibitorList.Fragments; the outer list fields are handled by ExhibitorListMapper.
 */
class ExhibitorListFragmentsMapper : m<ProgramQuery.ExhibitorList.Fragments> {
  override fun map(responseReader: o): ProgramQuery.ExhibitorList.Fragments =
      ProgramQuery.ExhibitorList.Fragments.invoke(responseReader)
}
