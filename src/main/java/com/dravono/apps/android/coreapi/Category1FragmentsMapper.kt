/*
 * Adapts Category1 fragment parsing to Apollo's ResponseFieldMapper interface: map passes the
 * reader straight to ExhibitorQuery.Category1.Fragments.invoke and returns that result unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Category1FragmentsMapper : ResponseFieldMapper<ExhibitorQuery.Category1.Fragments> {
  override fun map(reader: ResponseReader): ExhibitorQuery.Category1.Fragments =
      ExhibitorQuery.Category1.Fragments.invoke(reader)
}
