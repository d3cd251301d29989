package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Forwards to the nested Fragments type's invoke rather than Category1's own.
 */
class Category1FragmentsMapper : m<ExhibitorQuery.Category1.Fragments> {
  override fun map(reader: o): ExhibitorQuery.Category1.Fragments =
      ExhibitorQuery.Category1.Fragments.invoke(reader)
}
