package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.Subcategories from the response reader through Subcategories.invoke.
 */
public class SubcategoriesResponseMapper : m<ExhibitorQuery.Subcategories> {
  public override fun map(responseReader: o): ExhibitorQuery.Subcategories =
          ExhibitorQuery.Subcategories.invoke(responseReader)
}
