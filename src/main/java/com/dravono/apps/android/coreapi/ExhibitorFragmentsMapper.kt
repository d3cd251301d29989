package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps the nested Fragments type, not Exhibitor itself; parsing lives in its invoke.
 */
class ExhibitorFragmentsMapper : m<ExhibitorQuery.Exhibitor.Fragments> {
  override fun map(reader: o): ExhibitorQuery.Exhibitor.Fragments =
      ExhibitorQuery.Exhibitor.Fragments.invoke(reader)
}
