/*
 * Mapper form of CategoryCategoryReader: map forwards the reader to
 * ExhibitorQuery.Category1.invoke, so both paths build a Category1 the same way.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Category1Mapper : ResponseFieldMapper<ExhibitorQuery.Category1> {
  override fun map(reader: ResponseReader): ExhibitorQuery.Category1 = ExhibitorQuery.Category1.invoke(reader)
}
