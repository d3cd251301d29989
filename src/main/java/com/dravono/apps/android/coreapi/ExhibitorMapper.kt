/*
 * Implements ResponseFieldMapper for ExhibitorQuery.Exhibitor by forwarding the response reader to
 * ExhibitorQuery.Exhibitor.invoke and returning its result unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorMapper : ResponseFieldMapper<ExhibitorQuery.Exhibitor> {
  override fun map(reader: ResponseReader): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
