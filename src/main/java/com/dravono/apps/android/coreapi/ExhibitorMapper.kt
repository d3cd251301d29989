package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; ExhibitorQuery.Exhibitor's invoke performs all field reading.
 */
class ExhibitorMapper : m<ExhibitorQuery.Exhibitor> {
  override fun map(reader: o): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
