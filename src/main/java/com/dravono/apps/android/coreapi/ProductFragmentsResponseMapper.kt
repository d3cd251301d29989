package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps the Fragments holder nested in Product through its own invoke.
 */
public class ProductFragmentsResponseMapper : m<ExhibitorQuery.Product.Fragments> {
  public override fun map(responseReader: o): ExhibitorQuery.Product.Fragments =
          ExhibitorQuery.Product.Fragments.invoke(responseReader)
}
