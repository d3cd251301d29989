package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.Products from the response reader through Products.invoke.
 */
public class ProductsResponseMapper : m<ExhibitorQuery.Products> {
  public override fun map(responseReader: o): ExhibitorQuery.Products =
          ExhibitorQuery.Products.invoke(responseReader)
}
