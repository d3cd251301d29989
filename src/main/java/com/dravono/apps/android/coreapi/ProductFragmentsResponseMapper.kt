/*
 * Maps a response reader to the fragments of a product by delegating to the invoke factory of
 * ExhibitorQuery.Product.Fragments; the mapper keeps no state.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentsResponseMapper : ResponseFieldMapper<ExhibitorQuery.Product.Fragments> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Product.Fragments =
          ExhibitorQuery.Product.Fragments.invoke(responseReader)
}
