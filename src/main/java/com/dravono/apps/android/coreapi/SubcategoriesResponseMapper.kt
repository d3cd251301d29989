/*
 * Maps a response reader to ExhibitorQuery.Subcategories by delegating to its invoke factory; all
 * field reading happens in that factory, not here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SubcategoriesResponseMapper : ResponseFieldMapper<ExhibitorQuery.Subcategories> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(responseReader)
}
