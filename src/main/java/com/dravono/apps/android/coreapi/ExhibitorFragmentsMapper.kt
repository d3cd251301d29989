/*
 * Implements ResponseFieldMapper by passing the response reader straight to
 * ExhibitorQuery.Exhibitor.Fragments.invoke and returning the Fragments value it builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorFragmentsMapper : ResponseFieldMapper<ExhibitorQuery.Exhibitor.Fragments> {
  override fun map(reader: ResponseReader): ExhibitorQuery.Exhibitor.Fragments =
      ExhibitorQuery.Exhibitor.Fragments.invoke(reader)
}
