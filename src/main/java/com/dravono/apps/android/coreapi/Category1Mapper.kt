package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; field parsing lives in ExhibitorQuery.Category1's invoke.
 */
class Category1Mapper : m<ExhibitorQuery.Category1> {
  override fun map(reader: o): ExhibitorQuery.Category1 = ExhibitorQuery.Category1.invoke(reader)
}
