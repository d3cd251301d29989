package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; all parsing lives in ExhibitorQuery.Category's invoke.
 */
class CategoryMapper : m<ExhibitorQuery.Category> {
  override fun map(reader: o): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
