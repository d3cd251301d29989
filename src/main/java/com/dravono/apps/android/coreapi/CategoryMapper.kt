/*
 * ResponseFieldMapper for ExhibitorQuery.Category: map forwards the reader to Category.invoke and
 * returns whatever object that call builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryMapper : ResponseFieldMapper<ExhibitorQuery.Category> {
  override fun map(reader: ResponseReader): ExhibitorQuery.Category = ExhibitorQuery.Category.invoke(reader)
}
