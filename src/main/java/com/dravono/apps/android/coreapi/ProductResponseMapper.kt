package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Builds ExhibitorQuery.Product from the response reader through Product.invoke.
 */
public class ProductResponseMapper : m<ExhibitorQuery.Product> {
  public override fun map(responseReader: o): ExhibitorQuery.Product =
          ExhibitorQuery.Product.invoke(responseReader)
}
